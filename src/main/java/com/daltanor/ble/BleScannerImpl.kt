/*
 * BLE scan over the adapter's LE scanner with the given scan mode. Each start clears the earlier
 * results; results are kept one per device address, the newest winning. A scan that nobody stops
 * ends by itself after scanTimeout seconds. Without an adapter or with the adapter off, start does
 * nothing and the results stay empty.
 */
package com.daltanor.ble

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import timber.log.Timber

class BleScannerImpl(
    private val btManager: BluetoothManager,
    private val scanMode: Int,
    private val scanTimeout: Int
) : BleScanner {

    private var filters: List<ScanFilter> = emptyList()
    private val results = LinkedHashMap<String, ScanResult>()
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutStop = Runnable { stopScan() }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            synchronized(results) { results[result.device.address] = result }
        }

        override fun onBatchScanResults(batch: MutableList<ScanResult>) {
            batch.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.i("[onScanFailed] BLE scan failed - error: $errorCode")
        }
    }

    override fun setScanFilters(filters: List<ScanFilter>) {
        this.filters = filters
    }

    override fun startScan() {
        synchronized(results) { results.clear() }
        val scanner = btManager.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        val settings = ScanSettings.Builder().setScanMode(scanMode).build()
        scanner.startScan(filters, settings, scanCallback)
        handler.removeCallbacks(timeoutStop)
        handler.postDelayed(timeoutStop, scanTimeout * 1000L)
    }

    override fun stopScan() {
        handler.removeCallbacks(timeoutStop)
        try {
            btManager.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun scanResults(): List<ScanResult> = synchronized(results) { results.values.toList() }
}
