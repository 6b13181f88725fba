/*
 * Converts a controller game profile between its byte form and the GameProfile model. toProfile
 * decodes stick sensitivities and fixed-size button records into 48-character binary action
 * strings, while toProfileCombinedDataArray encodes a Profile into one 198-byte command, using
 * toHexActions to pack each string into six bytes. Both directions share one record layout (a key
 * id byte, a byte toProfile skips and the encoder writes as zero, then six action bytes) and one
 * fixed order of 24 buttons from L2 to start. Changing the layout or the order in only one method
 * breaks the round trip.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.common.extensions.hexString
import com.daltanor.common.extensions.toUnsignedInt
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.presentation.model.profile.GameControl
import com.daltanor.controller.annabelle.presentation.model.profile.GameProfile
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import timber.log.Timber
import java.math.BigInteger
import java.nio.ByteBuffer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BleGameProfileMapper @Inject constructor() {

    /**
     * Null or empty data returns a GameProfile with its defaults and no control set here.
     */
    fun toProfile(data: ByteArray?): GameProfile {
        val gameProfile = GameProfile()

        if (data != null && data.isNotEmpty()) {
            var arr = data.copyOfRange(0, 2)
            gameProfile.leftStickSensitivity = arr[0].toUnsignedInt()
            gameProfile.rightStickSensitivity = arr[1].toUnsignedInt()
            Timber.i(
                "[toGameProfile] Sensitivity - ${arr.hexString()} | " +
                        "left: ${gameProfile.leftStickSensitivity} | " +
                        "right: ${gameProfile.rightStickSensitivity} "
            )

            val gameControl = GameControl()

            var listHex = ""
            var listBit = ""
            var index = 1
            var pos = 0

            // Everything from index 2 to the end is walked as consecutive 8-byte button records.
            val buttonActions = data.sliceArray(BUTTONS_MAPPING_START_INDEX until data.size)

            // pos counts 0 to 7 within a record and index counts records from 1; pos 0 is the key
            // id, only logged, pos 1 is passed over, and pos 2 to 7 give the six action bytes. A
            // trailing record shorter than eight bytes never reaches pos 7, so it is dropped.
            for (value in buttonActions) {
                if (pos == 0) {
                    // Just log button id
                    var v = value.toInt() and 0xFF
                    var hexString = v.toString(16)
                    Timber.i("[toGameProfile] Button buttonId: $hexString")

                } else if (pos > 1) {
                    // Both branches below give the same 8-bit string and differ only in the hex
                    // text kept for logging: 0x05 has hex "5", which parses as a number, giving
                    // "00000101" and log text "05"; 0x1A has hex "1a", which does not, so
                    // BigInteger reads it as 26 and still gives "00011010".
                    var v = value.toInt() and 0xFF
                    var hexString = v.toString(16)
                    var bitString: String

                    // Each action byte becomes 8 binary digits
                    if (hexString.toIntOrNull() != null) {
                        bitString = String.format("%8s", Integer.toBinaryString(v)).replace(' ', '0')
                        hexString = String.format("%02d", Integer.parseInt(hexString))

                    } else {
                        val bi = BigInteger(hexString, 16)
                        bitString = String.format("%8s", bi.toString(2)).replace(' ', '0')
                    }

                    listBit += bitString
                    listHex += hexString

                    // The record's position, not its key id byte, decides the field: the first
                    // record goes to l2, the eighth to select, the twenty-fourth to start, and any
                    // later record is read but stored nowhere.
                    if (pos == 7) {
                        when (index) {
                            1 -> gameControl.l2 = listBit
                            2 -> gameControl.l1 = listBit
                            3 -> gameControl.l3 = listBit
                            4 -> gameControl.dpadUp = listBit
                            5 -> gameControl.dpadDown = listBit
                            6 -> gameControl.dpadLeft = listBit
                            7 -> gameControl.dpadRight = listBit
                            8 -> gameControl.select = listBit

                            9 -> gameControl.leftStickMoveUp = listBit
                            10 -> gameControl.leftStickMoveDown = listBit
                            11 -> gameControl.leftStickMoveLeft = listBit
                            12 -> gameControl.leftStickMoveRight = listBit
                            13 -> gameControl.r2 = listBit
                            14 -> gameControl.r1 = listBit
                            15 -> gameControl.r3 = listBit
                            16 -> gameControl.buttonY = listBit

                            17 -> gameControl.buttonB = listBit
                            18 -> gameControl.buttonA = listBit
                            19 -> gameControl.buttonX = listBit
                            20 -> gameControl.longPressButtonY = listBit
                            21 -> gameControl.longPressButtonB = listBit
                            22 -> gameControl.longPressButtonA = listBit
                            23 -> gameControl.longPressButtonX = listBit
                            24 -> gameControl.start = listBit
                            else -> {
                            }
                        }
                        Timber.i("[toGameProfile] Button actions = hex: $listHex | binary: $listBit")
                    }
                }

                // This reset has to run after the assignment above, which reads listBit before it
                // is cleared for the next record.
                if (pos == 7) {
                    pos = 0
                    index++
                    listBit = ""
                    listHex = ""
                } else {
                    pos++
                }
            }

            gameProfile.control = gameControl
        }

        return gameProfile
    }

    fun toProfileCombinedDataArray(profile: Profile): ByteArray {
        // 198 bytes is exactly a 4-byte header, two sensitivity bytes and 24 records of 8 bytes;
        // ByteBuffer throws BufferOverflowException on any extra put, so adding a button means
        // growing this size too.
        val data = ByteBuffer
            .allocate(198)
            .put(194.toByte())
            .put(0x00.toByte())
            .put(0x00.toByte())
            .put(0x00.toByte())

        val iProfile = profile.info

        val gameProfileInfo = iProfile.gameProfile

        // toByte keeps only the low 8 bits of each sensitivity.
        data.put(gameProfileInfo.leftStickSensitivity.toByte())
        data.put(gameProfileInfo.rightStickSensitivity.toByte())

        val config = gameProfileInfo.control

        // Records follow the order toProfile assigns by index, L2 first and start last, so a
        // profile written here decodes back into the same fields.
        data.put(GameKeyPress.L2.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.l2))
        data.put(GameKeyPress.L1.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.l1))
        data.put(GameKeyPress.L3.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.l3))

        data.put(GameKeyPress.DPAD_UP.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.dpadUp))
        data.put(GameKeyPress.DPAD_DOWN.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.dpadDown))
        data.put(GameKeyPress.DPAD_LEFT.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.dpadLeft))
        data.put(GameKeyPress.DPAD_RIGHT.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.dpadRight))
        data.put(GameKeyPress.SELECT.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.select))

        data.put(GameKeyPress.LEFT_STICK_MOVE_UP.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.leftStickMoveUp))
        data.put(GameKeyPress.LEFT_STICK_MOVE_DOWN.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.leftStickMoveDown))
        data.put(GameKeyPress.LEFT_STICK_MOVE_LEFT.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.leftStickMoveLeft))
        data.put(GameKeyPress.LEFT_STICK_MOVE_RIGHT.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.leftStickMoveRight))
        data.put(GameKeyPress.R2.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.r2))
        data.put(GameKeyPress.R1.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.r1))
        data.put(GameKeyPress.R3.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.r3))

        data.put(GameKeyPress.BUTTON_Y.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.buttonY))
        data.put(GameKeyPress.BUTTON_B.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.buttonB))
        data.put(GameKeyPress.BUTTON_A.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.buttonA))
        data.put(GameKeyPress.BUTTON_X.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.buttonX))
        data.put(GameKeyPress.LONG_PRESS_BUTTON_Y.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.longPressButtonY))
        data.put(GameKeyPress.LONG_PRESS_BUTTON_B.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.longPressButtonB))
        data.put(GameKeyPress.LONG_PRESS_BUTTON_A.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.longPressButtonA))
        data.put(GameKeyPress.LONG_PRESS_BUTTON_X.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.longPressButtonX))
        data.put(GameKeyPress.START.id.toByte())
        data.put(0x00.toByte())
        data.put(toHexActions(config.start))

        // The backing array is returned whole, and it is fully written because exactly 198 bytes
        // were put.
        return data.array()
    }

    /**
     * Each 8-character slice of the 48-character string is parsed in base 2 into one byte, so
     * "11111111" becomes 0xFF and "00000101" becomes 0x05. Any other length returns six zero
     * bytes, and a character other than 0 or 1 makes BigInteger throw NumberFormatException.
     */
    fun toHexActions(actions: String): ByteArray {
        val format = ByteArray(6)

        if (actions.length != BUTTON_ACTIONS_LENGHT) {
            return format
        }

        val firstPair = actions.substring(0, 8)
        format[0] = BigInteger(firstPair, 2).toByte()

        val secondPair = actions.substring(8, 16)
        format[1] = BigInteger(secondPair, 2).toByte()

        val thirdPair = actions.substring(16, 24)
        format[2] = BigInteger(thirdPair, 2).toByte()

        val fourthPair = actions.substring(24, 32)
        format[3] = BigInteger(fourthPair, 2).toByte()

        val fifthPair = actions.substring(32, 40)
        format[4] = BigInteger(fifthPair, 2).toByte()

        val sixthPair = actions.substring(40, 48)
        format[5] = BigInteger(sixthPair, 2).toByte()

        return format
    }

    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Index where the button mappings start in the profile data;
         * the first two bytes hold the stick sensitivities.
         */
        private const val BUTTONS_MAPPING_START_INDEX = 2

        /**
         * Six action bytes of eight bits each, the length toProfile builds and toHexActions
         * requires.
         */
        private const val BUTTON_ACTIONS_LENGHT = 48
    }
}
