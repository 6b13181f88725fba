/*
 * Holds one set of string values per controller input for a cloud profile. Gson maps each value to
 * a snake_case JSON key such as "dpad_up" or "long_press_button_a". Every property is a mutable
 * String that defaults to "0", so any control not given keeps "0". Data-class equality, copy and
 * toString cover all twenty-four properties.
 */
package com.daltanor.controller.annabelle.data.cloud.entity.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CldGameControlEntity(

        @SerializedName("l2")
        @Expose
        var l2: String = "0",

        @SerializedName("l1")
        @Expose
        var l1: String = "0",

        @SerializedName("l3")
        @Expose
        var l3: String = "0",

        @SerializedName("dpad_up")
        @Expose
        var dpadUp: String = "0",

        @SerializedName("dpad_down")
        @Expose
        var dpadDown: String = "0",

        @SerializedName("dpad_left")
        @Expose
        var dpadLeft: String = "0",

        @SerializedName("dpad_right")
        @Expose
        var dpadRight: String = "0",

        @SerializedName("select")
        @Expose
        var select: String = "0",

        @SerializedName("left_stick_move_up")
        @Expose
        var leftStickMoveUp: String = "0",

        @SerializedName("left_stick_move_down")
        @Expose
        var leftStickMoveDown: String = "0",

        @SerializedName("left_stick_move_left")
        @Expose
        var leftStickMoveLeft: String = "0",

        @SerializedName("left_stick_move_right")
        @Expose
        var leftStickMoveRight: String = "0",

        @SerializedName("r2")
        @Expose
        var r2: String = "0",

        @SerializedName("r1")
        @Expose
        var r1: String = "0",

        @SerializedName("r3")
        @Expose
        var r3: String = "0",

        @SerializedName("button_y")
        @Expose
        var buttonY: String = "0",

        @SerializedName("button_b")
        @Expose
        var buttonB: String = "0",

        @SerializedName("button_a")
        @Expose
        var buttonA: String = "0",

        @SerializedName("button_x")
        @Expose
        var buttonX: String = "0",

        @SerializedName("long_press_button_a")
        @Expose
        var longPressButtonA: String = "0",

        @SerializedName("long_press_button_b")
        @Expose
        var longPressButtonB: String = "0",

        @SerializedName("long_press_button_x")
        @Expose
        var longPressButtonX: String = "0",

        @SerializedName("long_press_button_y")
        @Expose
        var longPressButtonY: String = "0",

        @SerializedName("start")
        @Expose
        var start: String = "0"
)
