/*
 * The game-profile layout written to the controller (4-byte size, two stick sensitivities, 24
 * button records of key id, 0 and six action bytes) and its decoding when read back.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Test

class BleGameProfileMapperTest {

    private val mapper = BleGameProfileMapper()

    private fun profile() = Profile().apply {
        info.gameProfile.leftStickSensitivity = 50
        info.gameProfile.rightStickSensitivity = 12
        info.gameProfile.control.l2 = "1".repeat(8) + "0".repeat(40)
        info.gameProfile.control.start = "0".repeat(40) + "00000101"
    }

    @Test
    fun writtenLayoutHasSizeSensitivitiesAndButtonRecords() {
        val data = mapper.toProfileCombinedDataArray(profile())

        assertEquals(198, data.size)
        assertEquals(194, data[0].toInt() and 0xFF)
        assertEquals(50, data[4].toInt())
        assertEquals(12, data[5].toInt())
        assertEquals(listOf(GameKeyPress.L2.id, 0, 0xFF, 0, 0, 0, 0, 0), data.copyOfRange(6, 14).map { it.toInt() and 0xFF })
        assertEquals(listOf(GameKeyPress.START.id, 0, 0, 0, 0, 0, 0, 5), data.copyOfRange(190, 198).map { it.toInt() and 0xFF })
    }

    @Test
    fun payloadReadBackDecodesEveryButtonIncludingTheLast() {
        val written = profile()
        val read = mapper.toProfile(mapper.toProfileCombinedDataArray(written).copyOfRange(4, 198))

        assertEquals(50, read.leftStickSensitivity)
        assertEquals(12, read.rightStickSensitivity)
        assertEquals(written.info.gameProfile.control, read.control)
    }
}
