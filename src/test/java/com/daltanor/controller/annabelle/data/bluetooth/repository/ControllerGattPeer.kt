/*
 * Test helper: a Robolectric GATT peer at one address that offers the controller's vendor service
 * (service, read and write characteristics) and accepts the app's connection at once. Every value
 * written to the write characteristic is recorded, in order; a read answers no bytes.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import java.util.UUID
import org.robolectric.Shadows.shadowOf

class ControllerGattPeer(btManager: BluetoothManager, address: String, serviceUuid: UUID, readUuid: UUID, writeUuid: UUID) {

    val writes = mutableListOf<ByteArray>()

    init {
        val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(object : BluetoothGattCharacteristic(
            writeUuid, PROPERTY_WRITE, PERMISSION_WRITE
        ) {
            override fun setValue(value: ByteArray?): Boolean {
                value?.let { writes += it.copyOf() }
                return super.setValue(value)
            }
        })
        service.addCharacteristic(BluetoothGattCharacteristic(
            readUuid, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ
        ).apply { value = ByteArray(0) })
        shadowOf(btManager.adapter.getRemoteDevice(address)).setGattConnectionInterceptor { gatt ->
            shadowOf(gatt).addDiscoverableService(service)
            gatt.connect()
        }
    }
}
