/*
 * The launcher tab (J4) and adding games (J5) in the started app, with the replacement cloud
 * server, the network and the controller stand-in switched on where a case needs them: an
 * installed game of the supported-games list shows under Compatible, and with the controller
 * connected a tap opens its launch options; without the controller a warning shows and a tap
 * plays the game, which then shows as the last played; with no games or network the empty view
 * and the no-internet warning show; a controller side with older firmware offers the update,
 * which opens the firmware screen as required for that side; an app picked on the add-games
 * screen shows under Untested once the result comes back, and goes when it is taken off again.
 * (The disconnected warning: AppServiceTest.)
 */
package com.daltanor.controller

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltanor.base.presentation.view.custom.CustomSnackBarView
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTabTest {

    private val app = AppLauncher.application()

    @After
    fun closeScreensAndStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    private fun screen(home: Activity) = home.window.decorView

    /** The list row that holds a text. */
    private fun row(text: TextView): View = generateSequence<View>(text) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The tile of the game named so in a section (llCompatible or llUntested). */
    private fun tile(home: Activity, section: Int, name: String) = row(AppLauncher.shown(home.findViewById(section), name))

    @Test
    fun withTheControllerConnectedATapOnACompatibleGameOpensItsLaunchOptions() {
        installApp("com.example.games.turbodrift", "Turbo Drift")
        StandIns.switchOn()
        AppLauncher.network(up = true)
        val home = AppLauncher.start().second.get()

        AppLauncher.shown(screen(home), app.getString(R.string.controller_connected))
        tile(home, R.id.llCompatible, "Turbo Drift").performClick()

        val options = AppLauncher.idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals(LaunchOptionActivity::class.java.name, options.component!!.className)
        assertEquals("com.example.games.turbodrift", options.getBundleExtra("receiveData")!!.getString("appPackageName"))
    }

    @Test
    fun withoutTheControllerATapPlaysTheGameWhichThenShowsAsLastPlayed() {
        installApp("com.example.games.turbodrift", "Turbo Drift", launchable = true)
        CloudServer.start()
        AppLauncher.network(up = true)
        val (_, controller) = AppLauncher.start()
        val home = controller.get()

        AppLauncher.shown(screen(home), app.getString(R.string.no_controller_detected))
        tile(home, R.id.llCompatible, "Turbo Drift").performClick()
        val game = AppLauncher.idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals("com.example.games.turbodrift", game.component!!.packageName)

        controller.pause().resume()
        AppLauncher.idleUntil { home.findViewById<View>(R.id.tvMostPlayedGame).takeIf { it.isShown } }
        assertEquals(1, home.findViewById<ViewPager2>(R.id.imagePager).adapter!!.itemCount)
    }

    @Test
    fun withNoGamesOrNetworkTheEmptyViewAndTheNoInternetWarningShow() {
        val home = AppLauncher.start().second.get()

        AppLauncher.shown(screen(home), app.getString(R.string.get_new_games))
        AppLauncher.shown(screen(home), app.getString(R.string.no_internet))
    }

    @Test
    fun aControllerSideWithOlderFirmwareOffersTheUpdate() {
        ControllerDevice.switchOn(SidedDeviceMode.BOTH, leftVersion = "1.1.0.3")
        val home = AppLauncher.start().second.get()

        val message = AppLauncher.shown(screen(home), app.getString(R.string.firmware_update_available))
        generateSequence<View>(message) { it.parent as? View }.first { it is CustomSnackBarView }
            .findViewById<View>(R.id.cvBtn).performClick()

        val dfu = AppLauncher.idleUntil { shadowOf(home).nextStartedActivity }
        assertEquals(DfuActivity::class.java.name, dfu.component!!.className)
        assertTrue(dfu.getBundleExtra("receiveData")!!.getBoolean("keyData1"))
    }

    @Test
    fun anAppPickedToAddShowsUnderUntestedUntilItIsTakenOff() {
        installApp("com.example.notes", "Notes")
        val home = AppLauncher.start().second.get()

        fun toggleOnAddGames(card: Int) {
            AppLauncher.idleUntil { home.findViewById<View>(card).takeIf { it.isShown } }.performClick()
            val request = shadowOf(home).nextStartedActivityForResult
            assertEquals(AddGameActivity::class.java.name, request.intent.component!!.className)
            val addGames = AppLauncher.open(request.intent).get() as AddGameActivity
            row(AppLauncher.shown(addGames.findViewById(R.id.rvApps), "Notes")).performClick()
            AppLauncher.idleUntil { true.takeIf { addGames.presenter.get().appsHaveChanges } }
            addGames.finish()
            shadowOf(home).receiveResult(request.intent, shadowOf(addGames).resultCode, shadowOf(addGames).resultIntent)
        }

        toggleOnAddGames(R.id.cvAddManually)
        tile(home, R.id.llUntested, "Notes")
        toggleOnAddGames(R.id.cvAddGame)
        AppLauncher.shown(screen(home), app.getString(R.string.get_new_games))
        assertFalse("Notes" in AppLauncher.visibleTexts(screen(home)))
    }
}
