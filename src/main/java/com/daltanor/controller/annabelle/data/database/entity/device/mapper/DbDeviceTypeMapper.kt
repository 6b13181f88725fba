/*
 * Resolves a DeviceType from a fixed, built-in list of device type entries. The list is built anew
 * on every lookup, so nothing is shared or cached. Lookups go by name, device id or display name.
 * Each returns the first matching entry in list order, copied field for field into a DeviceType,
 * or null when the key is blank or nothing matches.
 */
package com.daltanor.controller.annabelle.data.database.entity.device.mapper

import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceTypeEntity
import com.daltanor.controller.annabelle.presentation.model.device.DeviceType

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDeviceTypeMapper @Inject constructor() {
    /**
     * There is only one entry, which leaves id, model and memorySlots at their defaults of 0, an
     * empty string and 1.
     */
    private fun getDbEntities(): List<DbDeviceTypeEntity> {
        return listOf(
            DbDeviceTypeEntity(
                type = "2-Sided Controller",
                deviceId = "annabelle_t1",
                name = "Razer Junglecat",
                displayName = "Razer Junglecat"
            )
        )
    }

    private fun toType(typeEntity: DbDeviceTypeEntity?): DeviceType? {
        return typeEntity?.let {
            DeviceType(
                id = it.id,
                type = it.type,
                model = it.model,
                deviceId = it.deviceId,
                name = it.name,
                displayName = it.displayName,
                memorySlots = it.memorySlots
            )
        }
    }

    fun getType(name: String): DeviceType? {
        return toType(getEntity(name))
    }

    fun getTypeByDeviceId(deviceId: String): DeviceType? {
        return toType(getEntityByDeviceId(deviceId))
    }

    fun getTypeByDisplayName(displayName: String): DeviceType? {
        return toType(getEntityByDisplayName(displayName))
    }

    private fun getEntity(name: String): DbDeviceTypeEntity? {
        if (name.isNotBlank()) {
            for (entity in getDbEntities()) {
                // This is a containment match, not equality. For example, "Razer Junglecat Pro"
                // contains "Razer Junglecat", so it resolves to that entry.
                if (name.contains(entity.name)) {
                    return entity
                }
            }
        }
        return null
    }

    private fun getEntityByDeviceId(deviceId: String): DbDeviceTypeEntity? {
        if (deviceId.isNotBlank()) {
            for (entity in getDbEntities()) {
                // Unlike the name lookup, the device id and display name lookups need exact,
                // case-sensitive equality.
                if (deviceId == entity.deviceId) {
                    return entity
                }
            }
        }
        return null
    }

    private fun getEntityByDisplayName(displayName: String): DbDeviceTypeEntity? {
        if (displayName.isNotBlank()) {
            for (entity in getDbEntities()) {
                if (displayName == entity.displayName) {
                    return entity
                }
            }
        }
        return null
    }
}
