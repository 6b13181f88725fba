/*
 * Framing of the commands sent to the controller: a transaction id, a 3-byte little-endian payload
 * length, then the command bytes.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class BleCommandMapperTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun headersCarryTransactionIdLittleEndianLengthAndCommand() {
        val mapper = BleCommandMapper()
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0x84, 0, 0), mapper.getSideDeviceGetHeader())
        assertArrayEquals(bytes(2, 194, 0, 0, 0xFF, 4, 1, 0), mapper.getGameProfileCombineDataSetHeader())
        assertArrayEquals(bytes(3, 2, 0, 0, 1, 2, 0, 0, 1, 2), mapper.getDfuModeHeader(2))
    }

    @Test
    fun profileNameLengthCountsTheNameInUtf8() {
        val header = BleCommandMapper().getProfileNameSetHeader("Né", 1)
        assertArrayEquals(bytes(8, 0, 0), header.copyOfRange(1, 4))
        assertEquals(3, header[11].toInt())
    }

    @Test
    fun transactionIdWrapsWithinOneNonZeroByte() {
        val mapper = BleCommandMapper(AtomicInteger(254))
        assertEquals(0xFF.toByte(), mapper.getFwVersionGetHeader()[0])
        assertNotEquals(0.toByte(), mapper.getFwVersionGetHeader()[0])
    }
}
