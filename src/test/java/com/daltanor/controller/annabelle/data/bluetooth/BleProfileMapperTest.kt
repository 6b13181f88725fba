/*
 * The 20-byte button-mapping layout written to the controller and read back from it, and the
 * length-prefixed profile names.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Test

class BleProfileMapperTest {

    private val mapper = BleProfileMapper()

    @Test
    fun controlLayoutRoundTrips() {
        val profile = Profile()
        profile.info.control.apply {
            l2 = KeyPress.BUTTON_A.id
            buttonY = KeyPress.DPAD_UP.id
            leftStickSensitivity = 7
            rightStickMovement = KeyPress.LEFT_STICK_MOVEMENT.id
        }
        val data = mapper.toProfileCombinedDataArray("", profile)

        assertEquals(20, data.size)
        assertEquals(KeyPress.BUTTON_A.id, data[0].toInt())
        assertEquals(7, data[9].toInt())
        assertEquals(KeyPress.DPAD_UP.id, data[13].toInt())
        assertEquals(KeyPress.LEFT_STICK_MOVEMENT.id, data[18].toInt())
        assertEquals(profile.info.control, mapper.toInfo("", data).control)
    }

    @Test
    fun profileNamesAreLengthPrefixed() {
        val data = byteArrayOf(3) + "ABC".toByteArray() + byteArrayOf(2) + "XY".toByteArray()
        assertEquals(listOf("ABC", "XY"), mapper.toProfileNames(data))
    }
}
