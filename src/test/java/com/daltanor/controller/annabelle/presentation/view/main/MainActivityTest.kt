/*
 * The developer test screen (J18), opened by an explicit intent (nothing in the app starts it):
 * its connect button connects the controller, and its remap, stick-sensitivity, set-profile and
 * reset-profile buttons send their commands, which the controller stand-in carries out on its
 * active profile.
 */
package com.daltanor.controller.annabelle.presentation.view.main

import android.content.Intent
import android.view.View
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.standin.ControllerDevice
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun switchOffController() {
        AppLauncher.close()
        ControllerDevice.switchOff()
    }

    @Test
    fun buttonsSendTheirCommandsToTheController() {
        val controller = ControllerDevice.switchOn()
        val factory = controller.activeProfile().second.toList()
        val screen = AppLauncher.open(Intent().setClassName(AppLauncher.application(), MainActivity::class.java.name)).get() as MainActivity
        fun press(button: Int, sent: (Pair<String, List<Byte>>) -> Boolean) {
            screen.findViewById<View>(button).performClick()
            AppLauncher.idleUntil { true.takeIf { sent(controller.activeProfile().let { it.first to it.second.toList() }) } }
            // the rest of a command's writes (set-profile ends with the game profile)
            AppLauncher.settle(500)
        }

        screen.findViewById<View>(R.id.btnConnect).performClick()
        AppLauncher.idleUntil { true.takeIf { screen.presenter.get().bleDeviceProvider.isConnected() } }
        // control bytes: 14 is button A, 9 the left stick sensitivity
        press(R.id.btnRemapButton) { it.second[14] == KeyPress.BUTTON_B.id.toByte() }
        press(R.id.btnStickSensitivity) { it.second[9] == 55.toByte() }
        press(R.id.btnSetProfile) { it.first == "Annabelle Profile" && it.second.all { byte -> byte == 25.toByte() || byte == 55.toByte() } }
        press(R.id.btnResetProfile) { it.second == factory }
    }
}
