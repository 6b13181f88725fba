/*
 * Numeric ids for the two device modes.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class DeviceMode(val id: Int) {
    HID_MODE(0),
    TENCENT_MODE(1)
}
