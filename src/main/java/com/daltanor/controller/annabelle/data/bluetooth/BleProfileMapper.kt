/*
 * Converts controller button-mapping profiles between a 20-byte layout exchanged over Bluetooth
 * and the Profile/Info/Control models, and splits a packed list of profile names. toInfo and
 * toProfileCombinedDataArray use the same byte order, so a Control written by one reads back
 * through the other as long as each value fits in a byte. The mapper keeps no state. The method
 * strings only label log lines, and parse failures are caught and printed rather than thrown.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.common.extensions.asciiString
import com.daltanor.common.extensions.hexString
import com.daltanor.common.extensions.toUnsignedInt
import com.daltanor.controller.annabelle.presentation.model.profile.Control
import com.daltanor.controller.annabelle.presentation.model.profile.Info
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

import java.nio.ByteBuffer

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class BleProfileMapper @Inject constructor() {

    companion object {
        const val CONTROL_BUTTON_BYTE_INDEX = 0
        const val CONTROL_DPAD_BYTE_INDEX = 4
    }

    /**
     * Reads a fixed 20-byte layout: 0-2 are l2/l1/l3, 3-6 are d-pad up/down/left/right, 7 is
     * select, 8-9 are left stick movement and sensitivity, 10-12 are r2/r1/r3, 13-16 are Y/A/B/X,
     * 17 is start, and 18-19 are right stick movement and sensitivity. Bytes after index 19 are
     * ignored, and null or empty data returns a default Info.
     */
    fun toInfo(
        method: String = "",
        data: ByteArray?
    ): Info {
        val profileInfo = Info()
        if (data != null && data.isNotEmpty()) {
            // A payload shorter than 20 bytes makes a later copyOfRange throw. The catch then
            // skips the assignment at the end, so the returned Info keeps its default control
            // instead of a half-filled one. For example, 15 bytes fail at the buttons slice, range
            // 13 to 17.
            try {

                val control = Control()

                // Control - trigger & bumpers
                val tmpTriggersData = data.copyOfRange(0, 3)
                control.l2 = tmpTriggersData[0].toUnsignedInt()
                control.l1 = tmpTriggersData[1].toUnsignedInt()
                control.l3 = tmpTriggersData[2].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Left Control: triggers & bumpers - ${tmpTriggersData.hexString()} | l2: ${control.l2} | l1: ${control.l1} | l3: ${control.l3}")

                // Control - dpad
                val tmpDPad = data.copyOfRange(3, 7)
                control.dpadUp = tmpDPad[0].toUnsignedInt()
                control.dpadDown = tmpDPad[1].toUnsignedInt()
                control.dpadLeft = tmpDPad[2].toUnsignedInt()
                control.dpadRight = tmpDPad[3].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Left Control: D-Pad - ${tmpDPad.hexString()} | up: ${control.dpadUp} | down: ${control.dpadDown} | left: ${control.dpadLeft} | right: ${control.dpadRight}")

                // Control - Select
                val tmpSelect = data.copyOfRange(7, 8)
                control.select = tmpSelect[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Left Control: Select - (${tmpSelect.hexString()}) ${control.select}")

                // Control - Left stick movement
                val tmpLeftStickMovement = data.copyOfRange(8, 9)
                control.leftStickMovement = tmpLeftStickMovement[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Left Control: Stick movement - (${tmpLeftStickMovement.hexString()}) ${control.leftStickMovement}")

                // Control - Left stick sensitivity
                val tmpLeftStickSensitive = data.copyOfRange(9, 10)
                control.leftStickSensitivity = tmpLeftStickSensitive[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Left Control: Stick sensitivity - (${tmpLeftStickSensitive.hexString()}) ${control.leftStickSensitivity}")


                // Control - Trigger & bumpers
                val tmpRightTriggerData = data.copyOfRange(10, 13)
                control.r2 = tmpRightTriggerData[0].toUnsignedInt()
                control.r1 = tmpRightTriggerData[1].toUnsignedInt()
                control.r3 = tmpRightTriggerData[2].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Right Control: Triggers & bumpers - ${tmpRightTriggerData.hexString()} | r2: ${control.r2}, r1: ${control.r1}, r3: ${control.r3}")

                // Control - Buttons
                val tmpRightButtonData = data.copyOfRange(13, 17)
                control.buttonY = tmpRightButtonData[0].toUnsignedInt()
                control.buttonA = tmpRightButtonData[1].toUnsignedInt()
                control.buttonB = tmpRightButtonData[2].toUnsignedInt()
                control.buttonX = tmpRightButtonData[3].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Right Control: Buttons - ${tmpRightButtonData.hexString()} | button y: ${control.buttonY}, button a: ${control.buttonA}, button b: ${control.buttonB}, button x: ${control.buttonX}")

                // Control - Start
                val tmpStart = data.copyOfRange(17, 18)
                control.start = tmpStart[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Right Control: Start - (${tmpStart.hexString()}) ${control.start}")

                // Control - Right stick movement
                val tmpRightStickMovement = data.copyOfRange(18, 19)
                control.rightStickMovement = tmpRightStickMovement[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Right Control: Stick movement - (${tmpRightStickMovement.hexString()}) ${control.rightStickMovement}")

                // Control - Right stick sensitivity
                val tmpRightStickSensitive = data.copyOfRange(19, 20)
                control.rightStickSensitivity = tmpRightStickSensitive[0].toUnsignedInt()
                Timber.i("[${method} - toProfileInfo] Right Control: Stick sensitivity - (${tmpRightStickSensitive.hexString()}) ${control.rightStickSensitivity}")

                profileInfo.control = control
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return profileInfo
    }

    /**
     * Splits length-prefixed records, where each name is one length byte followed by that many
     * ASCII bytes. For example, bytes 03 'A' 'B' 'C' 02 'X' 'Y' give ["ABC", "XY"], and a zero
     * length yields an empty name and advances by one byte.
     */
    fun toProfileNames(data: ByteArray): List<String> {
        val profileNames = mutableListOf<String>()

        try {
            var readingIndex = 0
            var dataSize: Int = data.size
            // dataSize counts the bytes not yet consumed, so an empty array returns an empty list
            // without reading anything.
            while (dataSize > 0) {

                // Get byte size
                val byteSize = data[readingIndex]

                // Get profile name
                val tmpProfileName = data.copyOfRange(readingIndex + 1, readingIndex + 1 + byteSize)
                profileNames.add(tmpProfileName.asciiString())

                // Minus reading bytes from data size
                dataSize -= (1 + byteSize)
                readingIndex += (1 + byteSize)
            }
        } catch (e: Exception) {
            // When a length runs past the end of the array, or a length byte of 0x80 or above
            // reads as a negative Byte, copyOfRange throws. The names already added are still
            // returned.
            e.printStackTrace()
        }

        return profileNames
    }

    /**
     * Packs the Control from profile.info in the same 20-byte order toInfo reads; method only
     * labels the log line.
     */
    fun toProfileCombinedDataArray(
        method: String,
        profile: Profile
    ): ByteArray {
        // Exactly 20 puts follow, so the buffer ends up full. Adding a field without raising this
        // size would throw BufferOverflowException.
        val profileData = ByteBuffer.allocate(20)

        val control = profile.info.control
        Timber.i("[${method} - toProfileCombinedDataArray] Controls - l2: ${control.l2}, l1: ${control.l1}, l3: ${control.l3}, dpad up: ${control.dpadUp}, dpad down: ${control.dpadDown}, dpad left: ${control.dpadLeft}, dpad right: ${control.dpadRight}, select: ${control.select}, left stick movement: ${control.leftStickMovement}, left stick sensitivity: ${control.leftStickSensitivity}, r2: ${control.r2}, r1: ${control.r1}, r3: ${control.r3}, button Y: ${control.buttonY}, button A: ${control.buttonA}, button B: ${control.buttonB}, button X: ${control.buttonX}, start: ${control.start}, right stick movement: ${control.rightStickMovement}, right stick sensitivity: ${control.rightStickSensitivity}")

        // Control Triggers & bumper
        profileData.put(control.l2.toByte())
        // toByte keeps only the low 8 bits, for this and every field here, so 200 is sent as 0xC8
        // and 256 wraps to 0.
        profileData.put(control.l1.toByte())
        profileData.put(control.l3.toByte())
        // Control Dpad
        profileData.put(control.dpadUp.toByte())
        profileData.put(control.dpadDown.toByte())
        profileData.put(control.dpadLeft.toByte())
        profileData.put(control.dpadRight.toByte())
        // Control Select
        profileData.put(control.select.toByte())
        // Control Left Stick
        profileData.put(control.leftStickMovement.toByte())
        profileData.put(control.leftStickSensitivity.toByte())
        // Control Triggers & bumpers
        profileData.put(control.r2.toByte())
        profileData.put(control.r1.toByte())
        profileData.put(control.r3.toByte())
        // Buttons 4
        profileData.put(control.buttonY.toByte())
        profileData.put(control.buttonA.toByte())
        profileData.put(control.buttonB.toByte())
        profileData.put(control.buttonX.toByte())
        // Control Start
        profileData.put(control.start.toByte())
        // Control Right Stick
        profileData.put(control.rightStickMovement.toByte())
        profileData.put(control.rightStickSensitivity.toByte())

        // array() hands back the buffer's backing array. Because the whole array is returned, the
        // buffer position left after the 20 puts does not matter.
        return profileData.array()
    }
}
