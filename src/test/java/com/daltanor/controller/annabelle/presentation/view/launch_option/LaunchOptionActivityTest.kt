/*
 * Launch options for a game (J14) in the started app, with the controller stand-in and the cloud
 * replacement servers: a tap on a compatible game of the launcher tab opens the screen, which loads
 * the option; Play applies the Default (cloud) and then the stored Custom profile to the controller,
 * starts the game's launch intent and records the last played game. Then the rules the screen rests
 * on: "don't ask again" keeps the choice and plays it at once next time, one connected side leaves
 * only Overlay (in the first slot, the description below it), and outdated firmware asks for the
 * update, whose answer opens the firmware screen.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.BottomSheetDialog
import com.daltanor.base.presentation.view.custom.CustomAlertDialog
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.AnnabelleData
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepositoryImpl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchOptionActivityTest {

    private lateinit var controller: ControllerDevice

    /** The app's crash handler ends the JVM on a background exception; the JVM's own one is kept. */
    @Before
    fun keepTheTestJvm() = Thread.setDefaultUncaughtExceptionHandler(null)

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    /** Installs the game with a launcher activity, switches the stand-ins on and starts the app. */
    private fun startApp(connected: SidedDeviceMode = SidedDeviceMode.BOTH, leftVersion: String = "1.1.0.4"): Activity {
        installApp(GAME, "Turbo Drift")
        val main = ComponentName(GAME, "$GAME.Main")
        shadowOf(AppLauncher.application().packageManager).apply {
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        controller = ControllerDevice.switchOn(connected, leftVersion = leftVersion)
        CloudServer.start()
        return AppLauncher.start().second.get().also { AppLauncher.settle(2000) } // the start's own reads of the controller end first
    }

    /**
     * The screen as NavigatorImpl.showLaunchOption opens it for the game, once its option and the
     * firmware status have loaded.
     */
    private fun open(showOption: Boolean = false): LaunchOptionActivity {
        val intent = Intent(AppLauncher.application(), LaunchOptionActivity::class.java).putExtra("receiveData", bundleOf(
            "appPackageName" to GAME, "appName" to "Turbo Drift", "isGamePubG" to false,
            "controllerSupported" to true, "showLaunchOption" to showOption
        ))
        return loaded(AppLauncher.open(intent).get() as LaunchOptionActivity)
    }

    private fun loaded(screen: LaunchOptionActivity): LaunchOptionActivity = AppLauncher.idleUntil {
        screen.takeIf { it.presenter.get().sidedFwStatusResult != null && !it.view(R.id.progressLayout).isShown }
    }

    private fun Activity.view(id: Int) = findViewById<View>(id)

    private fun FragmentActivity.dialog(tag: String) =
        AppLauncher.idleUntil { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isResumed }?.requireView() }

    private fun playedGame(screen: Activity): Intent {
        screen.view(R.id.btPlay).performClick()
        return AppLauncher.idleUntil { shadowOf(screen).nextStartedActivity }
    }

    @Test
    fun gameFromTheLauncherPlaysWithDefaultThenCustomProfile() {
        AnnabelleData().run {
            runBlocking { profileRepository.saveProfile(Profile(appPackageName = GAME).apply { info.control.buttonA = KeyPress.BUTTON_X.id }) }
            store.close()
        }
        val home = startApp()
        val games = home.findViewById<View>(R.id.llCompatible).findViewById<RecyclerView>(R.id.recycler)
        AppLauncher.idleUntil { games.getChildAt(0) }.performClick()
        val screen = loaded(AppLauncher.open(AppLauncher.idleUntil { shadowOf(home).nextStartedActivity }).get() as LaunchOptionActivity)
        assertTrue(screen.view(R.id.defaultOptionButton).isSelected)

        val game = playedGame(screen)
        assertEquals(ComponentName(GAME, "$GAME.Main"), game.component)
        assertEquals(Intent.ACTION_MAIN, game.action)
        assertEquals("Default Profile", controller.activeProfile().first)
        assertEquals(0x21, controller.activeProfile().second[0].toInt()) // the cloud default maps L2 to B
        AppLauncher.idleUntil { GAME.takeIf { runBlocking { SharedPrefRepositoryImpl(screen).getLastPlayedGame() } == it } }

        AppLauncher.idleUntil { true.takeIf { !screen.view(R.id.progressLayout).isShown } }
        screen.view(R.id.customOptionButton).performClick()
        assertEquals(GAME, playedGame(screen).component?.packageName)
        assertEquals("Custom Profile", controller.activeProfile().first)
        assertEquals(KeyPress.BUTTON_X.id, controller.activeProfile().second[14].toInt()) // button A sends X
    }

    @Test
    fun dontAskAgainKeepsTheChoiceAndPlaysItAtOnce() {
        startApp()
        val first = open()
        first.view(R.id.customOptionButton).performClick()
        first.view(R.id.linearLayout).performClick()
        first.dialog(BottomSheetDialog::class.java.name).findViewById<View>(R.id.btSheetPositive).performClick()
        first.finish()
        AppLauncher.settle(500)

        val again = AppLauncher.open(Intent(first.intent)).get()
        assertEquals(GAME, AppLauncher.idleUntil { shadowOf(again).nextStartedActivity }.component?.packageName)
        assertFalse(again.view(R.id.llLaunchOption).isShown)
        AppLauncher.idleUntil { true.takeIf { again.isFinishing } }

        val asked = open(showOption = true)
        assertTrue(asked.view(R.id.llLaunchOption).isShown)
        assertTrue(asked.view(R.id.customOptionButton).isSelected)
    }

    @Test
    fun oneConnectedSideLeavesOnlyOverlay() {
        startApp(SidedDeviceMode.LEFT)
        val screen = open()

        assertFalse(screen.view(R.id.defaultOptionButton).isShown)
        assertFalse(screen.view(R.id.customOptionButton).isShown)
        val overlay = screen.view(R.id.overlayOptionButton)
        assertTrue(overlay.isSelected)
        val description = screen.view(R.id.optionDescription)
        assertEquals(description.left, overlay.left) // the first slot
        assertTrue(overlay.top > 0 && overlay.bottom <= description.top) // whole, with the description below it
    }

    @Test
    fun outdatedFirmwareAsksForTheUpdate() {
        startApp(leftVersion = "1.1.0.3")
        val screen = open()

        val dialog = screen.dialog(CustomAlertDialog::class.java.name)
        assertEquals(screen.getString(R.string.update_available), dialog.findViewById<TextView>(R.id.tvTitle).text)
        assertFalse(dialog.findViewById<View>(R.id.btCancel).isShown) // one side outdated: no skip
        dialog.findViewById<View>(R.id.btOk).performClick()
        val dfu = AppLauncher.idleUntil { shadowOf(screen).nextStartedActivity }
        assertEquals(DfuActivity::class.java.name, dfu.component?.className)
        assertTrue(dfu.getBundleExtra("receiveData")!!.getBoolean("keyData1"))
    }

    private companion object {
        const val GAME = "com.example.games.turbodrift"
    }
}
