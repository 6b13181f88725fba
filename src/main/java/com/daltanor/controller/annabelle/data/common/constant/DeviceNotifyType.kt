/*
 * Ids for notification types, with zero meaning none.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class DeviceNotifyType(val id: Int) {
    NONE(0),
    SIDE_DEVICE(1),
    FIRMWARE(2)
}
