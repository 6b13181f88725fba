/*
 * Connection modes, where the id for both sides connected is 3.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class SidedDeviceConnectMode(val modeId: Int) {
    ONE_SIDED(0),
    TWO_SIDED_ONE_CONNECTED(1),
    TWO_SIDED_BOTH_CONNECTED(3)
}
