/*
 * State of the phone's Bluetooth adapter, as the adapter broadcast reports it.
 */
package com.daltanor.ble.model

enum class BluetoothAdapterState {
    ENABLED,
    DISABLED,
    TURNING_OFF
}
