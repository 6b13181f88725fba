/*
 * Mutable record of a stored device, with separate address, battery, charging and firmware fields
 * for a left and right side; every field defaults to zero, false or empty.
 */
package com.daltanor.controller.annabelle.data.database.entity.device

data class DbDeviceEntity(
    var id: Long = 0L,
    var name: String = "",
    var displayName: String = "",
    var address: String = "",
    var serialNumber: String = "",
    var isActive: Boolean = false,
    var master: Int = 0,
    var connectMode: Int = 0,
    var leftAddress: String = "",
    var leftBatteryLevel: Int = 0,
    var leftChargingStatus: Int = 0,
    var leftFwVersion: String = "",
    var rightAddress: String = "",
    var rightBatteryLevel: Int = 0,
    var rightChargingStatus: Int = 0,
    var rightFwVersion: String = "",
    var deviceMode: Int = 0
)
