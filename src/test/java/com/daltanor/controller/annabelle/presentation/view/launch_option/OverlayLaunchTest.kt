/*
 * Overlay launch (J20) from the launch-options screen, opened as the launcher opens it, with the
 * controller stand-in connected: Play in overlay mode launches the game through the framework into
 * the engine stand-in. Status 6 asks for storage permission, then the game is installed into the
 * engine and launched there, and the game's app-shown event, sent from the guest window's converter
 * through the key-map service, closes the progress and records the game as last played. Status 4
 * offers Google services (Connect opens AddGmsActivity), status 3 the add-on download and status 5
 * the overlay permission.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.base.presentation.view.custom.CustomAlertDialog
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.DialogType
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.view.common.NavigatorImpl
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import com.melsavio.gamebridge.proxy.ProxyConvertHelper
import com.melsavio.gamebridge.ui.AddGmsActivity
import com.melsavio.supreme.GmsSupport
import com.melsavio.supreme.client.core.VirtualCore
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class OverlayLaunchTest {
    /** The launch copies the engine's split-dex files to this fixed path; only a copy the test made is removed. */
    private val sdcard = File("/sdcard")
    private val sdcardExisted = sdcard.exists()

    @Before
    fun allowOverlayWithEnoughStorage() {
        ShadowSettings.setCanDrawOverlays(true)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000)
        // Earlier tests in this JVM may have left Google services signed in inside the engine.
        GmsSupport.uninstallGApps()
        // The app's crash handler ends the JVM on a background exception; the JVM's own one is kept.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @After
    fun switchOff() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
        if (!sdcardExisted) sdcard.deleteRecursively()
    }

    @Test
    fun overlayPlayAsksForStorageThenLaunchesTheGameInTheEngine() {
        val game = "com.example.overlay.racer"
        val screen = openLaunchOptions(install(game))
        screen.findViewById<View>(R.id.overlayOptionButton).performClick()
        screen.findViewById<View>(R.id.btPlay).performClick()

        answer(screen, DialogType.OVERLAY_USAGE_WARNING)
        answer(screen, DialogType.OVERLAY_PERMISSION_WRITE_EXTERNAL_STORAGE)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(AppLauncher.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.onRequestPermissionsResult(100, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_GRANTED))

        AppLauncher.idleUntil { true.takeIf { VirtualCore.get().isAppInstalled(game) } }
        AppLauncher.settle(500)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.progressLayout).visibility)
        // The game's window resumes in the engine: its converter reports it shown, as ActivityProxy has it do.
        val guest = object : ContextWrapper(AppLauncher.application()) {
            override fun getPackageName() = game
        }
        ProxyConvertHelper(guest).onStateChanged("onResume")
        AppLauncher.idleUntil { true.takeIf { screen.findViewById<View>(R.id.progressLayout).visibility == View.GONE } }
        AppLauncher.idleUntil {
            AppLauncher.application().getSharedPreferences("ANABELLE_PREFS", Context.MODE_PRIVATE)
                .getString("lastPlayedGame", null)?.takeIf { it == game }
        }
    }

    @Test
    fun gameNeedingGoogleServicesOffersToAddThem() {
        val game = "com.example.overlay.gmsgame"
        val screen = openLaunchOptions(install(game) { metaData = Bundle().apply { putInt("com.google.android.gms.version", 1) } })
        playOverlayWithWarningAccepted(screen)

        answer(screen, DialogType.OVERLAY_FAILED_GMS)
        val sheet = AppLauncher.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialog>().lastOrNull()?.takeIf { it.view != null } }
        assertEquals(DialogType.OVERLAY_MULTIPLE_PERMISSION, screen.presenter.get().currentDialogType)
        sheet.requireView().findViewById<View>(com.daltanor.base.R.id.btSheetPositive).performClick()
        assertEquals(AddGmsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun sixtyFourBitGameWithoutTheAddOnOffersTheAddOn() {
        val game = "com.example.overlay.wide"
        val screen = openLaunchOptions(install(game) { ReflectionHelpers.setField(this, "primaryCpuAbi", "arm64-v8a") })
        playOverlayWithWarningAccepted(screen)

        answer(screen, DialogType.OVERLAY_FAILED_32BIT)
        val download = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("http://plugin-download.example", download.dataString)
    }

    @Test
    fun launchWithoutOverlayPermissionAsksForIt() {
        val screen = openLaunchOptions(install("com.example.overlay.noperm"))
        // The framework's status 5 reaches the screen through the launch callback.
        screen.presenter.get().onDoLaunchOverlay(5, null)

        answer(screen, DialogType.OVERLAY_FAILED_NEED_DRAW_OVERLAY)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
    }

    /** Installs a game with a launcher activity in the device's package manager. */
    private fun install(game: String, app: ApplicationInfo.() -> Unit = {}): String {
        val pm = shadowOf(AppLauncher.application().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply {
                packageName = game
                sourceDir = "/data/app/$game/base.apk"
                targetSdkVersion = 30
                app()
            }
        })
        val main = ComponentName(game, "$game.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return game
    }

    /** Starts the app with the stand-ins and opens the game's launch options as the launcher does. */
    private fun openLaunchOptions(game: String): LaunchOptionActivity {
        StandIns.switchOn()
        val (_, home) = AppLauncher.start()
        NavigatorImpl().showLaunchOption(home.get(), true, GameApp().apply {
            packageName = game
            name = game
            isControllerSupport = true
        })
        val screen = AppLauncher.open(AppLauncher.idleUntil { shadowOf(home.get()).nextStartedActivity }).get() as LaunchOptionActivity
        AppLauncher.idleUntil { true.takeIf { screen.findViewById<View>(R.id.progressLayout).visibility == View.GONE } }
        return screen
    }

    private fun playOverlayWithWarningAccepted(screen: LaunchOptionActivity) {
        shadowOf(AppLauncher.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.overlayOptionButton).performClick()
        screen.findViewById<View>(R.id.btPlay).performClick()
        answer(screen, DialogType.OVERLAY_USAGE_WARNING)
    }

    /** Waits for the alert of the given type and presses its positive button. */
    private fun answer(screen: Activity, type: DialogType) {
        val launchOptions = screen as LaunchOptionActivity
        val dialog = AppLauncher.idleUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<CustomAlertDialog>().lastOrNull()
                ?.takeIf { launchOptions.presenter.get().currentDialogType == type && it.view != null }
        }
        dialog.requireView().findViewById<View>(com.daltanor.base.R.id.btOk).performClick()
        AppLauncher.settle(200)
    }
}
