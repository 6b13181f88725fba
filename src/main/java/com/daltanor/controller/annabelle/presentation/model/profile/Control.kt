/*
 * Holds one controller layout as twenty Int fields: button and stick-movement fields carry
 * KeyPress ids, and the two sensitivity fields carry AnalogStick default values. Construction
 * always fills every field from those constants, so a layout differs from the defaults only after
 * its var fields are reassigned.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import java.io.Serializable

data class Control(
    var l2: Int = 0,
    var l1: Int = 0,
    var l3: Int = 0,
    var dpadUp: Int = 0,
    var dpadDown: Int = 0,
    var dpadLeft: Int = 0,
    var dpadRight: Int = 0,
    var select: Int = 0,
    var leftStickMovement: Int = 0,
    var leftStickSensitivity: Int = 0,
    var r2: Int = 0,
    var r1: Int = 0,
    var r3: Int = 0,
    var buttonY: Int = 0,
    var buttonB: Int = 0,
    var buttonA: Int = 0,
    var buttonX: Int = 0,
    var start: Int = 0,
    var rightStickMovement: Int = 0,
    var rightStickSensitivity: Int = 0
) : Serializable {

    // Every instance starts from the default key mapping, whatever was passed in.
    init {
        // copy() also goes through the primary constructor, so it reruns this block and returns
        // defaults rather than the copied values, while Java deserialization skips it and keeps
        // stored values.
        l2 = KeyPress.L2.id
        l1 = KeyPress.L1.id
        l3 = KeyPress.L3.id
        dpadUp = KeyPress.DPAD_UP.id
        dpadDown = KeyPress.DPAD_DOWN.id
        dpadLeft = KeyPress.DPAD_LEFT.id
        dpadRight = KeyPress.DPAD_RIGHT.id
        select = KeyPress.SELECT.id
        leftStickMovement = KeyPress.LEFT_STICK_MOVEMENT.id
        // These two fields take AnalogStick defaultValue rather than a KeyPress id, so they hold a
        // sensitivity level, not a key.
        leftStickSensitivity = AnalogStick.LEFT_STICK.defaultValue
        r2 = KeyPress.R2.id
        r1 = KeyPress.R1.id
        r3 = KeyPress.R3.id
        buttonY = KeyPress.BUTTON_Y.id
        buttonB = KeyPress.BUTTON_B.id
        buttonA = KeyPress.BUTTON_A.id
        buttonX = KeyPress.BUTTON_X.id
        start = KeyPress.START.id
        rightStickMovement = KeyPress.RIGHT_STICK_MOVEMENT.id
        rightStickSensitivity = AnalogStick.RIGHT_STICK.defaultValue
    }

}
