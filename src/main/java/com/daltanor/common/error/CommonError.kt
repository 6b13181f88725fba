/*
 * Error thrown or returned across the app's layers, with one nested subclass per known failure.
 * Two errors are equal when they are of the same class and carry the same message, so a caller can
 * compare a result's error with a fresh instance of the expected kind.
 */
package com.daltanor.common.error

open class CommonError(message: String? = null) : Exception(message) {

    override fun equals(other: Any?): Boolean =
        other is CommonError && other.javaClass == javaClass && other.message == message

    override fun hashCode(): Int = 31 * javaClass.hashCode() + (message?.hashCode() ?: 0)

    class BluetoothDisabled : CommonError("Bluetooth is disabled")

    class NoAppPairedDevices : CommonError("No device is paired with the app")

    class NoBtConnectedDevices : CommonError("No Bluetooth device is connected")

    class ConnectDeviceFailed : CommonError("Connecting to the device failed")

    class InsufficientDeviceBattery : CommonError("Device battery is too low")

    class DeviceDisconnected : CommonError("Device is disconnected")

    class NetworkConnection : CommonError("No network connection")

    class GenericError(message: String) : CommonError(message)

    class ServerError(code: Int) : CommonError("Server answered with code $code")
}
