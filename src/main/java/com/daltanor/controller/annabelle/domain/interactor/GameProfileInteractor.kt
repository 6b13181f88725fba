/*
 * Declares the suspend operations for mapping profile keys: listing key press choices, reading and
 * remapping mapped controls, resetting them to a returned list, and applying analog stick
 * sensitivity to a profile.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.GameKeyPressOption
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

interface GameProfileInteractor {
    suspend fun getKeyPressOptions(indexOrder: Int, actionIndex: Int): List<GameKeyPressOption>
    suspend fun getMappedControls(profile: Profile): List<MappedGameControl>
    suspend fun remapControl(profile: Profile, actionIndex: Int, fromKeyId: Int, toKeyId: Int): Boolean
    suspend fun resetControl(profile: Profile): List<MappedGameControl>
    suspend fun setSensitivity(stick: AnalogStick, profile: Profile)
}
