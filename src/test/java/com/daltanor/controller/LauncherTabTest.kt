/*
 * The launcher tab (J4) and the add-games screen (J5) in the started app: an installed game that
 * the supported-games list of the replacement cloud server names shows under Compatible, and
 * picking an app on the add-games screen returns RESULT_OK with ADD_GAME_UPDATED, on which the
 * launcher reloads its lists.
 */
package com.daltanor.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.controller.presentation.view.launcher.LauncherFragment
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTabTest {

    @After
    fun switchOffStandIns() {
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    @Test
    fun installedSupportedGameIsListedAsCompatible() {
        installApp("com.example.games.turbodrift", "Turbo Drift")
        StandIns.switchOn()
        val (_, home) = AppLauncher.start()

        val compatible = home.get().findViewById<View>(R.id.llCompatible)
        AppLauncher.idleUntil { "Turbo Drift".takeIf { it in AppLauncher.visibleTexts(compatible) } }
    }

    @Test
    fun pickingAGameReturnsUpdated() {
        installApp("com.example.notes", "Notes")
        val screen = AppLauncher.open(Intent(AppLauncher.application(), AddGameActivity::class.java)).get() as AddGameActivity
        val list = screen.findViewById<RecyclerView>(R.id.rvApps)

        val row = AppLauncher.idleUntil {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvAppName).text == "Notes" }
        }
        row.performClick()
        AppLauncher.idleUntil { true.takeIf { screen.presenter.get().appsHaveChanges } }
        screen.finish()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(LauncherFragment.ADD_GAME_UPDATED, false))
    }
}
