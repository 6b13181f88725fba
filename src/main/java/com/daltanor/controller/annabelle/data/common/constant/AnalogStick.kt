/*
 * Per-stick ids and default values for the left and right analog sticks.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class AnalogStick(val sensitivityId: Int, val movementId: Int, val defaultValue: Int, val pubGDefaultValue: Int){
    LEFT_STICK(17, 1, 100, 100),
    RIGHT_STICK(18, 2, 100, 16),
}
