package com.daltanor.controller.annabelle.data.cloud.entity.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Game profile (sensitivity + nested control). Used as [CldInfoEntity.gameProfile].
 */
class CldGameProfileEntity(
    @Expose @SerializedName("left_stick_sensitivity") var leftStickSensitivity: Int = 0,
    @Expose @SerializedName("right_stick_sensitivity") var rightStickSensitivity: Int = 0,
    @Expose @SerializedName("control") var control: CldGameControlEntity? = null
)
