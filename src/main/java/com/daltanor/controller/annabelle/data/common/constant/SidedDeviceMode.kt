/*
 * DFU ids for the sides, where BOTH equals LEFT | RIGHT (1 | 2 = 3).
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class SidedDeviceMode(val dfuId: Int) {
    NONE(0),
    LEFT(1),
    RIGHT(2),
    BOTH(3)
}
