/*
 * Extends BaseProfileInteractor with suspend calls that list key press options, remap a left key
 * id to a right key id and return a Profile, and report sensitivity as a Boolean.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

interface ProfileInteractor : BaseProfileInteractor {
    suspend fun getKeyPressOptions(selectedKeyId: Int, indexOrder: Int): List<KeyPressOption>
    suspend fun remapControl(leftKeyId: Int, rightKeyId: Int, profile: Profile): Profile
    suspend fun setSensitivity(position: AnalogStick, profile: Profile): Boolean
}
