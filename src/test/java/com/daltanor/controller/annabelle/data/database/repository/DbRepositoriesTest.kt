/*
 * The database repositories on the app's own ObjectBox store: profiles keep their relation chain
 * and stay one row per game, the active device is unique and keeps its side data, and a launch
 * option is stored once per game.
 */
package com.daltanor.controller.annabelle.data.database.repository

import com.daltanor.controller.annabelle.AnnabelleData
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.presentation.model.LaunchOption
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbRepositoriesTest {

    private val data = AnnabelleData()

    @After
    fun deleteStore() = data.close()

    private fun profile(buttonA: Int) = Profile(appPackageName = GAME, name = "Racer", deviceId = "annabelle_t1").apply {
        info.control.buttonA = buttonA
        info.control.leftStickSensitivity = 7
        info.gameProfile.rightStickSensitivity = 12
        info.gameProfile.control.start = "1".repeat(48)
    }

    @Test
    fun customProfileKeepsItsMappingAndStaysOneRowPerGame() = runBlocking {
        val repository = data.profileRepository
        repository.saveProfile(profile(KeyPress.BUTTON_B.id))
        repository.saveProfile(profile(KeyPress.BUTTON_X.id))

        val stored = repository.getProfile(GAME)!!
        assertEquals(1, repository.getProfiles().size)
        assertEquals(profile(KeyPress.BUTTON_X.id).info.control, stored.info.control)
        assertEquals(profile(0).info.gameProfile.control, stored.info.gameProfile.control)
        assertEquals(12, stored.info.gameProfile.rightStickSensitivity)
        assertEquals("annabelle_t1", stored.deviceType?.deviceId)
    }

    @Test
    fun defaultProfileKeepsItsMappingAndIsFoundByName() = runBlocking {
        val repository = data.defProfileRepository
        repository.saveProfile(profile(KeyPress.BUTTON_Y.id))

        assertEquals(profile(KeyPress.BUTTON_Y.id).info.control, repository.getProfile(GAME)!!.info.control)
        assertEquals(GAME, repository.getProfileByName("Racer")?.appPackageName)
    }

    @Test
    fun onlyTheLastConnectedDeviceIsActiveAndKeepsItsSides() = runBlocking {
        val repository = data.deviceRepository
        val first = Device().apply { address = "AA:BB:CC:DD:EE:01" }
        val second = Device().apply { address = "AA:BB:CC:DD:EE:02"; sided.connectMode = 2; sided.deviceMode = 1 }
        repository.getAndSetActive(first)
        repository.getAndSetActive(second)

        val active = repository.getActive()!!
        assertEquals(second.address, active.address)
        assertEquals(2, active.sided.connectMode)
        assertEquals(1, active.sided.deviceMode)
        assertFalse(repository.get(first.address)!!.isActive)
        assertTrue(repository.getAndSetActive(first)!!.isActive)
    }

    @Test
    fun launchOptionIsStoredOncePerGame() = runBlocking {
        val repository = data.gameLaunchRepository
        repository.saveOption(LaunchOption().apply { packageName = GAME; launchMode = 1 })
        repository.saveOption(LaunchOption().apply { packageName = GAME; launchMode = 2; willAskAgain = true })

        assertEquals(1, data.dbGameLaunch.get().size)
        assertEquals(2, repository.getOption(GAME)!!.launchMode)
    }

    private companion object {
        const val GAME = "com.example.racer"
    }
}
