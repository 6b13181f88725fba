/*
 * Contract for finding controllers: scanning, listing connected or bonded ones, and locating one
 * device by address for DFU.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import com.daltanor.common.Result
import com.daltanor.controller.annabelle.presentation.model.device.Device

interface BleScannerRepository {
    suspend fun scan(): Result<List<Device>>
    suspend fun getConnectedDevices(): List<Device>
    suspend fun hasPairedDevices(): Boolean
    suspend fun scanDfuDevice(address: String): Result<Device>
}
