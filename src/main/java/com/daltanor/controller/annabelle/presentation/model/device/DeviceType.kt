/*
 * Serializable description of a device model, with a name, a display name and a count of memory
 * slots.
 */
package com.daltanor.controller.annabelle.presentation.model.device

import java.io.Serializable

data class DeviceType(
    var id: Long = 0,
    var type: String = "",
    var model: String = "",
    var deviceId: String = "",
    var name: String = "",
    var displayName: String = "",
    var memorySlots:Int = 0
) : Serializable
