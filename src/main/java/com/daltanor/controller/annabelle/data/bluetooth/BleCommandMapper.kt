/*
 * Builds the fixed byte headers that go in front of commands sent to the controller over Bluetooth
 * LE. Every header starts with a one-byte transaction id from a shared counter, then a three-byte
 * payload length, then four command bytes. Some commands add bytes after these or leave the last
 * one out, and each buffer is sized to hold exactly what is written. Every builder call advances
 * the counter, so a header that is built but never sent still uses up an id. The numeric command
 * bytes are written as given and have no meaning inside this class.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.common.extensions.to3BytesLittleEndian
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * A counter passed in is shared with whoever supplied it, and every header built here changes its
 * value.
 */
class BleCommandMapper(
    private var transactionId: AtomicInteger = AtomicInteger(0)
) {

    /**
     * Ten bytes: the eight-byte header plus two trailing bytes, 1 and the low byte of configId.
     * Those two bytes are why the declared payload size is 2.
     */
    fun getDfuModeHeader(configId: Int): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 2)
        header.put(getTransactionId())
        header.put(getPayloadSize(2))
        header.put(1)
        header.put(2)
        header.put(0)
        header.put(0)
        header.put(1)
        header.put(configId.toByte())
        return header.array()
    }

    /**
     * Values above 127, such as 131, need toByte because Kotlin bytes are signed. 131 is stored as
     * -125 and goes out on the wire as 0x83.
     */
    fun getSerialNumberGetHeader(): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(1)
        header.put(131.toByte())
        header.put(0)
        header.put(0)
        return header.array()
    }

    fun getFwVersionGetHeader(): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(0)
        header.put(129.toByte())
        header.put(0)
        header.put(0)
        return header.array()
    }

    fun getSideDeviceGetHeader(): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(0)
        header.put(132.toByte())
        header.put(0)
        header.put(0)
        return header.array()
    }

    /**
     * Differs from getProfileDataGetHeader only in the last byte, 1 here and 0 there. The slot
     * index is cut to its low eight bits, so slot 257 would be sent as 1.
     */
    fun getProfileNamesGetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(255.toByte())
        header.put(128.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(1)
        return header.array()
    }

    fun getProfileDataGetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(255.toByte())
        header.put(128.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    /**
     * The length field announces a 20-byte payload that is not part of this header.
     * getAssignSetHeader announces the same size and differs only in the last byte.
     */
    fun getProfileCombineDataSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getPayloadSize(20))
        header.put(255.toByte())
        header.put(1)
        header.put(memorySlotIndex.toByte())
        header.put(1)
        return header.array()
    }

    /**
     * Thirteen bytes: the four command bytes plus five more, of which the second-to-last is the
     * name's byte count. The name itself is not written here.
     */
    fun getProfileNameSetHeader(name: String, memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 5)
        header.put(getTransactionId())
        // The length counts the five bytes after the command bytes plus the name in UTF-8,
        // Kotlin's default for toByteArray. For "Pro" it is 5 + 3 = 8, and "Né" counts 3 bytes,
        // not 2.
        header.put(getPayloadSize(1 + 1 + 2 + 1 + name.toByteArray().size))
        header.put(3)
        header.put(4)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        header.put(0)
        // One byte holds the count, so it can represent names that encode to at most 255 bytes.
        header.put(name.toByteArray().size.toByte())
        header.put(0)
        return header.array()
    }

    fun getResetProfileSetHeader(memorySlotIndex: Int): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(1)
        header.put(1)
        header.put(memorySlotIndex.toByte())
        header.put(1)
        return header.array()
    }

    /**
     * Same bytes as getResetProfileSetHeader and getGameProfileResetSetHeader except the last,
     * which is 7 here and 1 and 6 there.
     */
    fun getResetGameProfileSetHeader(memorySlotIndex: Int): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(1)
        header.put(1)
        header.put(memorySlotIndex.toByte())
        header.put(7)
        return header.array()
    }

    fun getBatteryGetHeader(): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(5)
        header.put(133.toByte())
        header.put(0)
        header.put(1)
        return header.array()
    }

    /**
     * Nine bytes, with the slot index written three times. The declared 1-byte payload is not part
     * of this header.
     */
    fun getActiveGetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(1))
        header.put(3)
        header.put(2)
        header.put(memorySlotIndex.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    fun getAssignSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getPayloadSize(20))
        header.put(255.toByte())
        header.put(1)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    /**
     * Like getGameControlSetHeader, nine bytes ending in the slot index again. Only the second
     * command byte (4 vs 5) and the declared payload (10 vs 13) differ.
     */
    fun getRemapControlSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(10))
        header.put(8)
        header.put(4)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    /**
     * Seven bytes: the fourth command byte is left out, so the slot index is last and
     * HEADER_DATA_SIZE - 1 is the exact size.
     */
    fun getStickSensitivitySetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE - 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(1))
        header.put(9)
        header.put(2)
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    /**
     * Nine bytes: slot, targetId, then a trailing 0, with an empty declared payload. targetId is
     * cut to its low eight bits.
     */
    fun getStickSensitivityGetHeader(memorySlotIndex: Int, targetId: Int): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 1)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(9)
        header.put(130.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(targetId.toByte())
        header.put(0)
        return header.array()
    }

    fun getStickMovementSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE - 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(1))
        header.put(9)
        header.put(1)
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    fun getGameProfileGetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(255.toByte())
        header.put(132.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    /**
     * 194 fits in the first length byte; sizes above 255 carry into the following length bytes.
     */
    fun getGameProfileCombineDataSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getPayloadSize(194))
        header.put(255.toByte())
        header.put(4)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    fun getGameControlSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE + 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(13))
        header.put(8)
        header.put(5)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    fun getGameProfileResetSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getEmptyPayloadSize())
        header.put(1)
        header.put(1)
        header.put(memorySlotIndex.toByte())
        header.put(6)
        return header.array()
    }

    fun getGameSensitivitySetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE - 1)
        header.put(getTransactionId())
        header.put(getPayloadSize(1))
        header.put(9)
        header.put(6)
        header.put(memorySlotIndex.toByte())
        return header.array()
    }

    /**
     * Declares a 2-byte payload. The matching read below uses command byte 146, which is 18 with
     * the top bit set.
     */
    fun getDeviceModeSetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getPayloadSize(2))
        header.put(1)
        header.put(18)
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    /**
     * getPayloadSize(0) yields the same three bytes as getEmptyPayloadSize.
     */
    fun getDeviceModeGetHeader(memorySlotIndex: Int = 1): ByteArray {
        val header = ByteBuffer.allocate(HEADER_DATA_SIZE)
        header.put(getTransactionId())
        header.put(getPayloadSize(0))
        header.put(1)
        header.put(146.toByte())
        header.put(memorySlotIndex.toByte())
        header.put(0)
        return header.array()
    }

    // Keeps the transaction id within a single byte by wrapping past 254
    private fun getTransactionId(): Byte {
        // A fresh counter yields ids 1 to 255. When the value reaches 255 it is reset to 1 and
        // then incremented, so the next id is 2, and 0 and 1 are not issued again.
        if (transactionId.toInt() > 254) {
            transactionId.set(1)
        }
        // toByte keeps the low eight bits, so id 255 is stored as -1 but goes out as 0xFF.
        return transactionId.incrementAndGet().toByte()
    }

    private fun getEmptyPayloadSize(): ByteArray {
        return getPayloadSize(0)
    }

    /**
     * Every buffer size assumes three bytes here. With more, put would throw
     * BufferOverflowException. With fewer, array would return the header with unwritten zero bytes
     * at its end.
     */
    private fun getPayloadSize(size: Int): ByteArray {
        return size.to3BytesLittleEndian()
    }

    companion object {
        /**
         * One id byte, three length bytes and four command bytes. Builders add to or subtract from
         * this for their extra or missing bytes.
         */
        private const val HEADER_DATA_SIZE = 8
    }
}
