/*
 * Game profile rules of GameProfileInteractorImpl on the app's store: a remap moves an action to
 * another key, a remap to no key unassigns it, a reset restores the default keys, stick
 * sensitivity is stored, and hold actions are offered hold-capable keys only.
 */
package com.daltanor.controller.annabelle.domain.interactor

import android.content.res.Configuration
import com.daltanor.controller.annabelle.AnnabelleData
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.GameAction
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameProfileInteractorImplTest {

    private val data = AnnabelleData()
    private val interactor = GameProfileInteractorImpl(
        GameProfileMapper(data.context), data.deviceRepository, data.profileRepository, data.defProfileRepository,
        data.cloudProfileRepository, data.sharedPrefRepository, data.profileMapper, data.bleDeviceProvider
    )

    @After
    fun deleteStore() = data.close()

    private suspend fun storedKeyOf(action: GameAction) =
        interactor.getMappedControls(data.profileRepository.getProfile(GAME)!!).single { it.actionIndex == action.index }.keyId

    @Test
    fun remapMovesTheActionToTheNewKey() = runBlocking {
        assertTrue(interactor.remapControl(Profile(appPackageName = GAME), GameAction.JUMP.index, GameKeyPress.BUTTON_A.id, GameKeyPress.BUTTON_B.id))

        assertEquals(GameKeyPress.BUTTON_B.id, storedKeyOf(GameAction.JUMP))
    }

    @Test
    fun remapToNoKeyUnassignsTheAction() = runBlocking {
        interactor.remapControl(Profile(appPackageName = GAME), GameAction.JUMP.index, GameKeyPress.BUTTON_A.id, 0)

        assertEquals(0, storedKeyOf(GameAction.JUMP))
    }

    @Test
    fun resetRestoresTheDefaultKeys() = runBlocking {
        val profile = Profile(appPackageName = GAME)
        interactor.remapControl(profile, GameAction.JUMP.index, GameKeyPress.BUTTON_A.id, GameKeyPress.BUTTON_B.id)
        val mapped = interactor.resetControl(profile)

        assertEquals(GameKeyPress.BUTTON_A.id, mapped.single { it.actionIndex == GameAction.JUMP.index }.keyId)
        assertEquals(GameKeyPress.BUTTON_A.id, storedKeyOf(GameAction.JUMP))
    }

    @Test
    fun stickSensitivityIsStored() = runBlocking {
        interactor.setSensitivity(AnalogStick.LEFT_STICK, Profile(appPackageName = GAME).apply { info.gameProfile.leftStickSensitivity = 45 })

        assertEquals(45, data.profileRepository.getProfile(GAME)!!.info.gameProfile.leftStickSensitivity)
    }

    @Test
    fun holdActionsAreOfferedHoldCapableKeysOnly() = runBlocking {
        val options = interactor.getKeyPressOptions(Configuration.ORIENTATION_PORTRAIT, GameAction.FIRE.index)

        assertEquals(GameKeyPress.values().filter { it.isHoldCapable }.map { it.id }.sorted(), options.map { it.keyId }.sorted())
    }

    private companion object {
        const val GAME = "com.example.racer"
    }
}
