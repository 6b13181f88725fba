/*
 * Defines a closed set of Exception subclasses so callers can throw failures and match them
 * exhaustively with when; only ServerError and GeneralError carry extra data.
 */
package com.daltanor.controller.annabelle.data.common.exception

sealed class Failure private constructor(message: String? = null) :
    Exception(message) {
    class NetworkConnection : Failure()
    class ServerError(val errorCode: Int = 0) : Failure()
    class DeviceDisconnected : Failure()
    class ConnectDeviceFailed : Failure()
    class NoConnectedDevices : Failure()
    class NoAppPairedDevices : Failure()
    class NoPairedDevices : Failure()
    class ScannedDeviceEmpty : Failure()
    class ScanDeviceError : Failure()
    class InsufficientDeviceBattery : Failure()
    /**
     * As a data class, two GeneralErrors with equal errorMessage compare equal; the other
     * subclasses compare by identity.
     */
    data class GeneralError(val errorMessage: String = "") : Failure()
    class BluetoothDisabled : Failure()
}
