/*
 * Bond of a device with the phone: made (BONDED) or removed (NONE).
 */
package com.daltanor.ble.model

enum class BondState {
    BONDED,
    NONE
}
