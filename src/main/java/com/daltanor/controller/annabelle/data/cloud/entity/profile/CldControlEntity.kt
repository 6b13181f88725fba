package com.daltanor.controller.annabelle.data.cloud.entity.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Controller button mapping and movement sensitivity.
 */
data class CldControlEntity(
    @Expose @SerializedName("l2") var l2: Int = 0,
    @Expose @SerializedName("l1") var l1: Int = 0,
    @Expose @SerializedName("l3") var l3: Int = 0,
    @Expose @SerializedName("dpad_up") var dpadUp: Int = 0,
    @Expose @SerializedName("dpad_down") var dpadDown: Int = 0,
    @Expose @SerializedName("dpad_left") var dpadLeft: Int = 0,
    @Expose @SerializedName("dpad_right") var dpadRight: Int = 0,
    @Expose @SerializedName("select") var select: Int = 0,
    @Expose @SerializedName("left_stick_movement") var leftStickMovement: Int = 0,
    @Expose @SerializedName("left_stick_sensitivity") var leftStickSensitivity: Int = 0,
    @Expose @SerializedName("r2") var r2: Int = 0,
    @Expose @SerializedName("r1") var r1: Int = 0,
    @Expose @SerializedName("r3") var r3: Int = 0,
    @Expose @SerializedName("button_y") var buttonY: Int = 0,
    @Expose @SerializedName("button_b") var buttonB: Int = 0,
    @Expose @SerializedName("button_a") var buttonA: Int = 0,
    @Expose @SerializedName("button_x") var buttonX: Int = 0,
    @Expose @SerializedName("start") var start: Int = 0,
    @Expose @SerializedName("right_stick_movement") var rightStickMovement: Int = 0,
    @Expose @SerializedName("right_stick_sensitivity") var rightStickSensitivity: Int = 0
)
