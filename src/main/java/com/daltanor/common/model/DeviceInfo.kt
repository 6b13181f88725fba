/*
 * Name and address of a Bluetooth device; the BLE provider connects by the address. Open so that
 * app models extend it with their own fields and identity.
 */
package com.daltanor.common.model

open class DeviceInfo {
    var name: String = ""
    var address: String = ""
}
