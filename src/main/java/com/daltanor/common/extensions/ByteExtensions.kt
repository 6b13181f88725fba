/*
 * Byte and number conversions used by the BLE mappers: unsigned bytes, upper-case hex (two digits a
 * byte, as in MAC addresses and serial numbers), ASCII names, three-byte little-endian sizes, and
 * integer flags read as booleans.
 */
package com.daltanor.common.extensions

fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

fun Byte.toHexString(): String = "%02X".format(toUnsignedInt())

fun ByteArray.hexString(): String = joinToString("") { it.toHexString() }

fun ByteArray.asciiString(): String = String(this, Charsets.US_ASCII)

/**
 * Lowest byte first; bits above the third byte are dropped.
 */
fun Int.to3BytesLittleEndian(): ByteArray =
    byteArrayOf(toByte(), (this shr 8).toByte(), (this shr 16).toByte())

fun Long.threeByteIntegerLittleEndian(): ByteArray = toInt().to3BytesLittleEndian()

fun Int.toBoolean(): Boolean = this != 0
