/*
 * Plain holder for one device type's fields; its defaults are an id of 0, empty strings and one
 * memory slot.
 */
package com.daltanor.controller.annabelle.data.database.entity.device

data class DbDeviceTypeEntity(
    var id: Long = 0,
    var type: String = "",
    var model: String = "",
    var deviceId: String = "",
    var name: String = "",
    var displayName: String = "",
    var memorySlots: Int = 1
)
