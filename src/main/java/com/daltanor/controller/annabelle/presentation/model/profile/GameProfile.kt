/*
 * Groups a game's stick sensitivities with its GameControl and MappedGameControl list.
 * Sensitivities not passed start from the AnalogStick pubGDefaultValue constants.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import java.io.Serializable

data class GameProfile(
    var leftStickSensitivity: Int = AnalogStick.LEFT_STICK.pubGDefaultValue,
    var rightStickSensitivity: Int = AnalogStick.RIGHT_STICK.pubGDefaultValue,
    var control: GameControl = GameControl(),
    var mappedControls: List<MappedGameControl> = emptyList()
) : Serializable
