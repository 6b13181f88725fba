/*
 * Low-level BLE scan: set the filters, start and stop, then read what was found in between.
 */
package com.daltanor.ble

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult

interface BleScanner {
    fun setScanFilters(filters: List<ScanFilter>)
    fun startScan()
    fun stopScan()
    suspend fun scanResults(): List<ScanResult>
}
