/*
 * Presentation-side device record extending DeviceInfo, whose identity for equality and hashing is
 * its address alone.
 */
package com.daltanor.controller.annabelle.presentation.model.device

import com.daltanor.common.model.DeviceInfo

class Device : DeviceInfo() {
    var id:Long = 0
    var isActive = false
    var type: DeviceType? = null
    var displayName = ""
    var serialNumber = ""
    /**
     * For connect master/slave device
     */
    var sided = SidedDevice()

    /**
     * displayName is still empty when this runs, so it always takes the inherited name.
     */
    init { if (displayName.isBlank()) displayName = name }

    override fun equals(obj: Any?): Boolean {
        return if (this === obj) {
            true
        } else if (obj != null && javaClass == obj.javaClass) {
            val dev = obj as Device
            address == dev.address
        } else {
            false
        }
    }

    /**
     * Matches equals: equal addresses give equal hashes, and blank addresses hash to 0.
     */
    override fun hashCode(): Int {
        return if (!address.isBlank()) {
            address.hashCode()
        } else 0
    }
}
