/*
 * Converts stored device rows to presentation Device objects and back. On the way in it also
 * resolves a DeviceType through DbDeviceTypeMapper from the row's name, and splits the left and
 * right side fields into a separate SidedDevice. On the way out the type is not written, so each
 * read derives it again from the name.
 */
package com.daltanor.controller.annabelle.data.database.entity.device.mapper

import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceEntity
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDeviceMapper @Inject constructor(
    private val typeMapper: DbDeviceTypeMapper
) {
    /**
     * A null row gives null. Otherwise the type is found by substring match on the name, so a name
     * holding no known type name leaves the type null.
     */
    fun toDevice(entity: DbDeviceEntity?): Device? {
        return entity?.let {
            val type = typeMapper.getType(entity.name)

            val sidedDevice = SidedDevice().apply {
                master = entity.master
                connectMode = entity.connectMode
                leftFwVersion = entity.leftFwVersion
                leftAddress = entity.leftAddress
                leftBatteryLevel = entity.leftBatteryLevel
                leftChargingStatus = entity.leftChargingStatus
                rightFwVersion = entity.rightFwVersion
                rightAddress = entity.rightAddress
                rightBatteryLevel = entity.rightBatteryLevel
                rightChargingStatus = entity.rightChargingStatus
                deviceMode = entity.deviceMode
            }

            Device().apply {
                id = entity.id
                name = entity.name
                displayName = entity.displayName
                address = entity.address
                this.type = type
                serialNumber = entity.serialNumber
                isActive = entity.isActive
                sided = sidedDevice
            }
        }
    }

    /**
     * Keeps input order. The list holds no nulls, so each row yields exactly one Device.
     */
    fun toDevices(entities: List<DbDeviceEntity>): List<Device> {
        val devices = mutableListOf<Device>()
        for (entity in entities) {
            toDevice(entity)?.let {
                devices.add(it)
            }
        }
        return devices
    }

    /**
     * The side fields come from device.sided, so what is stored matches what toDevice would
     * rebuild.
     */
    fun toEntity(device: Device): DbDeviceEntity {
        return DbDeviceEntity().apply {
            id = device.id
            name = device.name
            displayName = device.displayName
            address = device.address
            serialNumber = device.serialNumber
            isActive = device.isActive

            master = device.sided.master
            connectMode = device.sided.connectMode
            leftFwVersion = device.sided.leftFwVersion
            leftAddress = device.sided.leftAddress
            leftBatteryLevel = device.sided.leftBatteryLevel
            leftChargingStatus = device.sided.leftChargingStatus
            rightFwVersion = device.sided.rightFwVersion
            rightAddress = device.sided.rightAddress
            rightBatteryLevel = device.sided.rightBatteryLevel
            rightChargingStatus = device.sided.rightChargingStatus
            deviceMode = device.sided.deviceMode
        }
    }
}
