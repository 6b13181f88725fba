/*
 * Byte conversions as the BLE mappers use them: MAC addresses and serial numbers in upper-case hex,
 * payload and firmware sizes as three little-endian bytes, and flag bytes read unsigned.
 */
package com.daltanor.common.extensions

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ByteExtensionsTest {
    @Test
    fun bytesBecomeTwoUpperCaseHexDigitsEach() {
        val mac = byteArrayOf(0xA4.toByte(), 0x0F, 0x00, 0x7F, 0x80.toByte(), 0xFF.toByte())
        assertEquals("A4:0F:00:7F:80:FF", mac.joinToString(":") { it.toHexString() })
        assertEquals("A40F007F80FF", mac.hexString())
    }

    @Test
    fun sizesAreThreeBytesLowestFirst() {
        assertArrayEquals(byteArrayOf(0x45, 0x23, 0x01), 0x012345.to3BytesLittleEndian())
        assertArrayEquals(byteArrayOf(0x00, 0x04, 0x00), 1024L.threeByteIntegerLittleEndian())
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte()), 0x01FFFFFF.to3BytesLittleEndian())
    }

    @Test
    fun bytesReadUnsigned() {
        assertEquals(255, 0xFF.toByte().toUnsignedInt())
        assertEquals(128, 0x80.toByte().toUnsignedInt())
    }
}
