/*
 * Maps a GATT connection state change to the app's ConnectionState: a failed status means the
 * link is down; otherwise the new state decides (disconnecting counts as disconnected).
 */
package com.daltanor.ble.mapper

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import com.beepiz.bluetooth.gattcoroutines.GattConnection
import com.daltanor.common.model.ConnectionState

class ConnectionStateMapper {

    fun apply(input: GattConnection.StateChange): ConnectionState = when {
        input.status != BluetoothGatt.GATT_SUCCESS -> ConnectionState.DISCONNECTED
        input.newState == BluetoothProfile.STATE_CONNECTED -> ConnectionState.CONNECTED
        input.newState == BluetoothProfile.STATE_CONNECTING -> ConnectionState.CONNECTING
        else -> ConnectionState.DISCONNECTED
    }
}
