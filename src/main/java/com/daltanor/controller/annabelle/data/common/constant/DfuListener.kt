/*
 * Callbacks for each stage of a firmware update. Every callback is given the device address, so
 * one listener can track several devices.
 */
package com.daltanor.controller.annabelle.data.common.constant

interface DfuListener {
    fun onDeviceConnecting(deviceAddress: String)

    fun onDeviceDisconnecting(deviceAddress: String)

    fun onDfuProcessStarting(deviceAddress: String)

    fun onEnablingDfuMode(deviceAddress: String)

    /**
     * Reports progress as a percentage, current and average speeds, and which part is being sent
     * out of the total number of parts.
     */
    fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int)

    fun onFirmwareValidating(deviceAddress: String)

    fun onDfuCompleted(deviceAddress: String)

    fun onDfuAborted(deviceAddress: String)

    fun onError(deviceAddress: String, error: Int, errorType: Int, message: String)
}
