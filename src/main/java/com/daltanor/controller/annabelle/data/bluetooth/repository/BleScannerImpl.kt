/*
 * Adapts the shared BLE scanner to the Scanner<Device> contract. Each start call first replaces
 * the scanner's filters and then starts scanning, and scanResults turns whatever was collected
 * into Device values.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import com.daltanor.ble.BleScanner
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device
import domain.Scanner
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

class BleScannerImpl @Inject constructor(
    @Named("KEY_BLE_SERVICE_ADS_UUID") private val serviceAdsUuid: UUID,
    @Named("KEY_BLE_SERVICE_DFU_ADS_UUID") private val serviceDfuAdsUuid: UUID,
    private val bleScanner: BleScanner,
    private val btDeviceMapper: BtDeviceMapper
) : Scanner<Device> {

    /**
     * A result must carry both the advertised service UUID and the fixed device name to pass this
     * filter.
     */
    override fun startScan() {
        val controllerFilter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString(serviceAdsUuid.toString()))
            .setDeviceName("Razer Junglecat")
            .build()
        bleScanner.setScanFilters(listOf(controllerFilter))
        bleScanner.startScan()
    }

    /**
     * Narrows the scan to one address, using the DFU service UUID in place of the normal one.
     */
    override fun startScanDfu(address: String) {
        val filter = ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString(serviceDfuAdsUuid.toString()))
            .setDeviceAddress(address)
            .build()
        bleScanner.setScanFilters(listOf(filter))
        bleScanner.startScan()
    }

    override fun stopScan() {
        bleScanner.stopScan()
    }

    override suspend fun scanResults(): List<Device> {
        // Results the mapper returns null for are dropped, so this list can be shorter than the
        // raw results.
        return bleScanner.scanResults()
            .mapNotNull { btDeviceMapper.toController(it.device) }
    }
}
