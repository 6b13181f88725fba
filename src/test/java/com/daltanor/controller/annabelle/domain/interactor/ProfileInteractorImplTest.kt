/*
 * Classic profile rules of ProfileInteractorImpl on the app's store: a remap is stored and
 * reported, a key remapped to itself is unassigned, stick sensitivity is stored, and a stick
 * movement can only be remapped to the other stick.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.AnnabelleData
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileInteractorImplTest {

    private val data = AnnabelleData()
    private val interactor = ProfileInteractorImpl(
        data.profileMapper, data.deviceRepository, data.profileRepository, data.defProfileRepository,
        data.cloudProfileRepository, data.sharedPrefRepository, data.bleDeviceProvider
    )

    @After
    fun deleteStore() = data.close()

    private suspend fun stored() = data.profileRepository.getProfile(GAME)!!.info

    @Test
    fun remapIsStoredAndReported() = runBlocking {
        val result = interactor.remapControl(KeyPress.BUTTON_A.id, KeyPress.BUTTON_B.id, Profile(appPackageName = GAME))

        assertEquals(KeyPress.BUTTON_B.id, stored().control.buttonA)
        assertEquals(KeyPress.BUTTON_B.id, result.info.mappedControl?.rightKeyId)
        assertEquals(listOf(KeyPress.BUTTON_A.id to KeyPress.BUTTON_B.id), result.info.mappedControls.map { it.leftKeyId to it.rightKeyId })
    }

    @Test
    fun keyRemappedToItselfIsUnassigned() = runBlocking {
        val remapped = interactor.remapControl(KeyPress.BUTTON_A.id, KeyPress.BUTTON_B.id, Profile(appPackageName = GAME))
        val result = interactor.remapControl(KeyPress.BUTTON_A.id, KeyPress.BUTTON_A.id, remapped)

        assertEquals(KeyPress.BUTTON_A.id, stored().control.buttonA)
        assertTrue(result.info.mappedControls.isEmpty())
    }

    @Test
    fun stickSensitivityIsStored() = runBlocking {
        val profile = Profile(appPackageName = GAME).apply { info.control.rightStickSensitivity = 9 }

        assertTrue(interactor.setSensitivity(AnalogStick.RIGHT_STICK, profile))
        assertEquals(9, stored().control.rightStickSensitivity)
    }

    @Test
    fun stickMovementOnlyRemapsToTheOtherStick() = runBlocking {
        val options = interactor.getKeyPressOptions(KeyPress.LEFT_STICK_MOVEMENT.id, 0)

        assertEquals(listOf(KeyPress.RIGHT_STICK_MOVEMENT.id), options.filter { !it.isDisabled }.map { it.keyId })
    }

    private companion object {
        const val GAME = "com.example.racer"
    }
}
