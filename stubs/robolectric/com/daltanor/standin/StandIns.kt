/*
 * Entry point that switches the stand-ins on inside Robolectric, for the start command and tests:
 * the replacement cloud servers (with cloud.url pointing the app's HTTP clients at them) and the
 * game controller with the given sides connected. Answers the servers' base URL.
 */
package com.daltanor.standin

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode

object StandIns {

    fun switchOn(connected: SidedDeviceMode = SidedDeviceMode.BOTH): String {
        ControllerDevice.switchOn(connected)
        return CloudServer.start()
    }
}
