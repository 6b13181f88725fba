/*
 * Zero-based ids for the left and right sides.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class SidedDeviceSide(val sideId: Int) {
    LEFT(0),
    RIGHT(1)
}
