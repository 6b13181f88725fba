/*
 * Commands the app's BLE device provider (built as AnnabelleBtModule builds it) writes to a
 * connected controller: framed headers, then payloads split into 20-byte writes. A controller that
 * answers no profile payload gives no profiles.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import android.Manifest
import android.bluetooth.BluetoothManager
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleDeviceRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val bt = AnnabelleBtModule()
    private lateinit var peer: ControllerGattPeer
    private lateinit var repository: BleDeviceRepositoryImpl

    private fun ByteArray.command() = copyOfRange(4, 6).map { it.toInt() and 0xFF }

    @Before
    fun connect() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val btManager = app.getSystemService(BluetoothManager::class.java)
        peer = ControllerGattPeer(btManager, ADDRESS, bt.provideBleChUuid(), bt.provideBleChReadUuid(), bt.provideBleChWriteUuid())
        repository = bt.provideBleDeviceProvider(
            CoroutineContextProvider(), bt.provideBleChUuid(), bt.provideBleChReadUuid(), bt.provideBleChWriteUuid(),
            BleDeviceMapper(), BleProfileMapper(), BleGameProfileMapper(), ProfileMapper(app), btManager
        ) as BleDeviceRepositoryImpl
        repository.connect(Device().apply { address = ADDRESS })
    }

    @After
    fun disconnect() = runBlocking {
        repository.onDestroy()
        repository.disconnect()
    }

    @Test
    fun profileGoesOutAsFramedCommandsIn20ByteWrites() = runBlocking {
        val profile = Profile(name = "Custom Profile")
        repository.setProfile(profile)

        val writes = peer.writes
        assertEquals(listOf(9, 13, 14, 8, 20, 8) + List(9) { 20 } + 18, writes.map { it.size })
        assertEquals(listOf(listOf(3, 2), listOf(3, 4), listOf(0xFF, 1), listOf(0xFF, 4)), listOf(writes[0], writes[1], writes[3], writes[5]).map { it.command() })
        assertArrayEquals("Custom Profile".toByteArray(), writes[2])
        assertArrayEquals(BleProfileMapper().toProfileCombinedDataArray("", profile), writes[4])
        assertArrayEquals(BleGameProfileMapper().toProfileCombinedDataArray(profile), writes.drop(6).reduce { all, chunk -> all + chunk })
    }

    @Test
    fun remapSendsTheStickOrTheButtonCommand() = runBlocking {
        repository.remapControl(KeyPress.LEFT_STICK_MOVEMENT.id, KeyPress.RIGHT_STICK_MOVEMENT.id)
        repository.remapControl(KeyPress.BUTTON_A.id, KeyPress.BUTTON_B.id)

        val (stick, button) = peer.writes
        assertEquals(listOf(9, 1), stick.command())
        assertEquals(listOf(1, 2), stick.takeLast(2).map { it.toInt() })
        assertEquals(listOf(8, 4), button.command())
        assertEquals(listOf(0x20, 0, 0x10, 1, 0x21, 0, 0, 0, 0), button.takeLast(9).map { it.toInt() })
    }

    @Test
    fun controllerWithNoProfilePayloadGivesNoProfiles() = runBlocking {
        assertEquals(emptyList<Profile>(), repository.getProfiles())
    }

    private companion object {
        const val ADDRESS = "AA:BB:CC:DD:EE:01"
    }
}
