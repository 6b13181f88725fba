/*
 * Groups a game's stick sensitivities with its GameControl and MappedGameControl list.
 * Construction always resets both sensitivities to the AnalogStick pubGDefaultValue constants,
 * while control and mappedControls keep whatever is passed.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import java.io.Serializable

data class GameProfile(
    var leftStickSensitivity: Int = 0,
    var rightStickSensitivity: Int = 0,
    var control: GameControl = GameControl(),
    var mappedControls: List<MappedGameControl> = emptyList()
) : Serializable {

    // Sensitivities always start from the game defaults, whatever was passed in.
    init {
        leftStickSensitivity = AnalogStick.LEFT_STICK.pubGDefaultValue
        rightStickSensitivity = AnalogStick.RIGHT_STICK.pubGDefaultValue
    }

}
