/*
 * Maps a GATT connection state change to the app's ConnectionState: a link that is up is
 * CONNECTED, one coming up is CONNECTING, and one going down or down is DISCONNECTED.
 */
package com.daltanor.ble.mapper

import android.bluetooth.BluetoothProfile
import com.beepiz.bluetooth.gattcoroutines.GattConnection
import com.daltanor.common.model.ConnectionState

class ConnectionStateMapper {

    fun apply(stateChange: GattConnection.StateChange): ConnectionState =
        when (stateChange.newState) {
            BluetoothProfile.STATE_CONNECTED -> ConnectionState.CONNECTED
            BluetoothProfile.STATE_CONNECTING -> ConnectionState.CONNECTING
            else -> ConnectionState.DISCONNECTED
        }
}
