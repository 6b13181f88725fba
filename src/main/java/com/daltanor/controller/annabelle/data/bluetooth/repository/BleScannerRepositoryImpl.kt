/*
 * Combines a timed BLE scan with the adapter's list of connected controllers into one result, and
 * finds a single device by address for DFU. Every scan follows the same order on the shared
 * Scanner: start, suspend for a fixed delay, stop, then read the results. Both scan paths return
 * BluetoothDisabled without touching the scanner when the adapter is off.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import android.content.Context
import com.daltanor.ble.BtRepository
import com.daltanor.common.Result
import com.daltanor.common.error.CommonError
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device
import domain.Scanner
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BleScannerRepositoryImpl @Inject constructor(
    private val context: Context,
    private val btRepository: BtRepository,
    private val btDeviceMapper: BtDeviceMapper,
    private val scanner: Scanner<Device>
) : BleScannerRepository {

    override suspend fun scan(): Result<List<Device>> {
        if (!btRepository.isAdapterEnabled()) {
            return Result.Error(CommonError.BluetoothDisabled())
        }
        val devices = mutableListOf<Device>()
        withContext(Dispatchers.Default) {
            val connectedDevices = getConnectedDevices()
            val scannedDevices = scanDevices()
            // Scanned devices come first, and a connected device is appended only if the scan list
            // does not already contain it (by Device equality). For example, scanned [A,B] and
            // connected [B,C] give [A,B,C].
            if (scannedDevices.isNotEmpty()) {
                devices.addAll(scannedDevices)
                connectedDevices.forEach {
                    if (!scannedDevices.contains(it)) {
                        devices.add(it)
                    }
                }
            } else {
                if (connectedDevices.isNotEmpty()) {
                    devices.addAll(connectedDevices)
                }
            }
        }
        // An empty list is still returned as Success when nothing was found.
        return Result.Success(devices)
    }

    override suspend fun getConnectedDevices(): List<Device> {
        val devices = btRepository.getConnectedDevices(
            4,
            listOf("Razer Junglecat"),
            "00001812-0000-1000-8000-00805f9b34fb"
        )
        // Converted to a set first, so equal entries collapse before mapping.
        return btDeviceMapper.toControllers(devices.toSet())
    }

    override suspend fun hasPairedDevices(): Boolean {
        return btRepository.getBondedDevices(
            listOf("Razer Junglecat"),
            "00001812-0000-1000-8000-00805f9b34fb"
        ).isNotEmpty()
    }

    override suspend fun scanDfuDevice(address: String): Result<Device> {
        if (!btRepository.isAdapterEnabled()) {
            return Result.Error(CommonError.BluetoothDisabled())
        }
        scanner.startScanDfu(address)
        // The scan runs for SCAN_TIMEOUT_DFU (5 s). Only the first result is returned, so if
        // several devices match, the scanner's result order decides which one wins.
        try {
            delay(SCAN_TIMEOUT_DFU)
        } finally {
            scanner.stopScan()
        }
        val devices = scanner.scanResults()
        return if (devices.isNotEmpty()) {
            Result.Success(devices[0])
        } else {
            Result.Error(CommonError("Device $address is not reachable!"))
        }
    }

    private suspend fun scanDevices(defaultDelay: Long = SCAN_TIMEOUT_START): List<Device> {
        scanner.startScan()
        try {
            delay(defaultDelay)
        } finally {
            scanner.stopScan()
        }
        return scanner.scanResults()
    }

    companion object {
        /**
         * Scan windows in milliseconds, passed to delay.
         */
        private const val SCAN_TIMEOUT_START = 1000L
        private const val SCAN_TIMEOUT_DFU = 5000L
    }
}
