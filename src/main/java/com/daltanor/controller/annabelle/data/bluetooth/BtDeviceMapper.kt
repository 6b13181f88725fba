/*
 * Turns Android BluetoothDevice objects into Device models for the controller list, labelling each
 * with the end of its address and a type looked up from its raw name.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import android.bluetooth.BluetoothDevice

import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BtDeviceMapper @Inject constructor(private val deviceTypeMapper: DbDeviceTypeMapper) {

    fun toController(input: BluetoothDevice?): Device? {
        if (input == null) return null

        var name = input.name
        if (!input.address.isNullOrBlank()) {
            // Appends the last five characters of the address, so a device named "Pad" at
            // AA:BB:CC:DD:EE:FF becomes "Pad [EE:FF]".
            name = "$name [${input.address.substring(input.address.length - 5)}]"
        }
        return Device().apply {
            this.name = name
            this.displayName = name
            this.address = input.address
            // The type lookup uses the device's own name, not the labelled one.
            this.type = deviceTypeMapper.getType(input.name)
        }
    }

    fun toControllers(devices: Set<BluetoothDevice>): List<Device> {
        val controllers: MutableList<Device> = arrayListOf()
        devices.forEach {
            val controller = this.toController(it)
            controller?.let { ctrl ->
                controllers.add(ctrl)
            }
        }
        return controllers
    }
}
