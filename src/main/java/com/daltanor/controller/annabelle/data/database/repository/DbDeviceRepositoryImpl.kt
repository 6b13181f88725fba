/*
 * Maps device entities from dbDevice to Device models and back. Reads go through the mapper, and
 * the active type is taken from getActive. Writes that change activation load every stored device,
 * recompute each active flag from the address and save the devices one by one, so at most the
 * matching address stays active.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.data.database.DbDevice
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.DeviceType
import javax.inject.Inject

class DbDeviceRepositoryImpl @Inject constructor(
    private val dbDevice: DbDevice,
    private val dbDeviceMapper: DbDeviceMapper,
) : DbDeviceRepository {

    override suspend fun getAll(): List<Device> {
        return dbDeviceMapper.toDevices(dbDevice.getAll())
    }

    override suspend fun getFirst(): Device? = dbDeviceMapper.toDevice(dbDevice.getFirst())

    override suspend fun getActiveType(): DeviceType? =
        getActive()?.type

    override suspend fun get(address: String): Device? {
        val entity = dbDevice.get(address)
        val device = dbDeviceMapper.toDevice(entity)
        return device
    }

    override suspend fun getActive(): Device? {
        val entity = dbDevice.getActive()
        val result = dbDeviceMapper.toDevice(entity)
        return result
    }

    override suspend fun save(device: Device): Boolean {
        // When a device with the same address is already stored, only sided is taken from the
        // argument and the stored copy is saved, so its other stored fields are kept.
        var deviceToSave: Device = device
        val storedDevice = dbDeviceMapper.toDevice(dbDevice.get(device.address))
        if (storedDevice != null) {
            storedDevice.sided = device.sided
            deviceToSave = storedDevice
        }
        return dbDevice.save(dbDeviceMapper.toEntity(deviceToSave)) > 0
    }

    override suspend fun setActive(device: Device): Boolean {
        var result = false
        val devices = getAll()
        // With no stored devices nothing is saved and false is returned, even though the argument
        // itself is never stored here.
        if (devices.isNotEmpty()) {
            devices.forEach {
                // Every device is saved again, with active true only for the one whose address
                // matches.
                it.isActive = it.address == device.address
                val dbEntity = dbDeviceMapper.toEntity(it)
                dbDevice.save(dbEntity)
            }
            result = true
        }
        return result
    }

    override suspend fun getAndSetActive(device: Device): Device? {
        val devices = getAll()
        val storedDevice = dbDeviceMapper.toDevice(dbDevice.get(device.address))
        // Known address: every stored device is saved with active set by address match, and the
        // separately mapped stored copy is returned.
        if (storedDevice != null) {
            devices.forEach {
                val dbEntity = it.apply {
                    isActive = this.address == storedDevice.address
                }
                dbDevice.save(dbDeviceMapper.toEntity(dbEntity))
            }
            storedDevice.isActive = true
            return storedDevice
        } else {
            // Unknown address: all stored devices are cleared first, then the argument is marked
            // active, saved as a new entry and returned.
            devices.forEach {
                it.isActive = false
                val dbEntity = dbDeviceMapper.toEntity(it)
                dbDevice.save(dbEntity)
            }
            device.isActive = true
            dbDevice.save(dbDeviceMapper.toEntity(device))
        }
        return device
    }

    override suspend fun deleteAll() {
        dbDevice.deleteAll()
    }
}
