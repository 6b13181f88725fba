/*
 * Serializable model of one app's controller profile, with mutable fields and a default for every
 * property. Equality and hashing use only appPackageName, so sets and maps keep one profile per
 * package whatever its id or device.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.presentation.model.device.DeviceType

import java.io.Serializable

data class Profile(
    var id: Long = 0,
    var appPackageName: String = "",
    var name: String = "",
    var displayName: String = "",
    var deviceId: String = "",
    var deviceType: DeviceType? = null,
    var info: Info = Info(),
    var type: Int = 0,
    var memorySlotIndex: Int = 0,
    var isActive: Boolean = false,
    var isAssigned: Boolean = false,
    var isSyncedWithCloud: Boolean = false,
    var lastUpdated: Long = 0
) : Serializable {

    // compare only package name
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals a Profile.
        if (javaClass != other?.javaClass) return false

        other as Profile

        return appPackageName == other.appPackageName
    }

    override fun hashCode(): Int {
        // Hashes the same field that equals compares, so changing appPackageName while the object
        // is a key in a hash set or map breaks lookup.
        return appPackageName.hashCode()
    }
}
