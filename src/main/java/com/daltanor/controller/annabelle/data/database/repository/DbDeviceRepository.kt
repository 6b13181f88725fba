/*
 * Declares suspend operations for stored devices, looked up by address, including which device is
 * active; setActive and getAndSetActive rewrite the active flag across every stored device.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.DeviceType

interface DbDeviceRepository {
    suspend fun getAll(): List<Device>
    suspend fun getFirst(): Device?
    suspend fun getActiveType(): DeviceType?
    suspend fun get(address: String): Device?
    suspend fun getActive(): Device?
    suspend fun save(device: Device): Boolean
    suspend fun setActive(device: Device): Boolean
    suspend fun getAndSetActive(device: Device): Device?
    suspend fun deleteAll()
}
