/*
 * Turns raw payloads from the paired BLE controller into the values the app uses: dotted firmware
 * versions, colon-joined MAC addresses, a hex serial, a notification type, a device mode and a
 * SidedDevice with per-side address, battery and charging state. Every method is a stateless
 * conversion that answers null, empty or short input with a fixed default instead of throwing.
 * Notification payloads carry one extra leading byte, so isFromNotify shifts every offset by one
 * and raises each minimum size by one.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.common.extensions.hexString
import com.daltanor.common.extensions.toHexString
import com.daltanor.common.extensions.toUnsignedInt
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.DeviceNotifyType
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BleDeviceMapper @Inject constructor() {
    /**
     * Splits one payload into two four-byte versions, left then right, each formatted by
     * toFwVersion, so the result has either two entries or none.
     */
    fun toFwVersions(method: String = "", data: ByteArray?, isFromNotify: Boolean = false): List<String> {
        if (data != null && data.isNotEmpty()) {
            val size = if (isFromNotify) NOTIFY_DATA_DEVICE_FW_SIZE else DATA_DEVICE_FW_SIZE
            Timber.i("[$method - toFwVersions] Firmware: Versions - data size: ${data.size}")

            // A short payload gives an empty list rather than a partial one; a 7-byte read
            // response or an 8-byte notification is rejected.
            if (data.size < size) {
                return emptyList()
            }

            // Read responses hold left at bytes 0 to 3 and right at 4 to 7; notifications skip
            // byte 0, giving 1 to 4 and 5 to 8, since copyOfRange excludes its end index.
            val leftFirmware = if (isFromNotify) data.copyOfRange(1, 5) else data.copyOfRange(0, 4)
            val rightFirmware = if (isFromNotify) data.copyOfRange(5, 9) else data.copyOfRange(4, 8)

            // Left version
            val leftFirmwareShow = toFwVersion(method, leftFirmware)
            val leftFirmwareLog = leftFirmware.hexString()

            // Right version
            val rightFirmwareShow = toFwVersion(method, rightFirmware)
            val rightFirmwareLog = rightFirmware.hexString()

            Timber.i("[$method - toFwVersions] Firmware: Versions - left: $leftFirmwareShow ($leftFirmwareLog) | right: $rightFirmwareShow ($rightFirmwareLog)")

            return listOf(leftFirmwareShow, rightFirmwareShow)
        }

        return emptyList()
    }

    /**
     * Only the first six bytes are used, each rendered by toHexString and joined with colons;
     * anything shorter, or null, gives an empty string rather than a partial address.
     */
    fun toMacAddress(data: ByteArray?): String {
        return if (data != null && data.size >= 6) {
            data[0].toHexString() + ":" +
                    data[1].toHexString() + ":" +
                    data[2].toHexString() + ":" +
                    data[3].toHexString() + ":" +
                    data[4].toHexString() + ":" +
                    data[5].toHexString()
        } else {
            ""
        }
    }

    fun toFwVersion(method: String = "", data: ByteArray? = null): String {
        return if (data != null && data.size >= 4) {
            Timber.i("[$method - toFwVersion] Left/Right: Sided device firmware - hex: ${data.hexString()}")

            val firstNum = data[0].toUnsignedInt()
            val secondNum = data[1].toUnsignedInt()
            val thirdNum = data[2].toUnsignedInt()
            val lastNum = data[3].toUnsignedInt()
            "$firstNum.$secondNum.$thirdNum.$lastNum"
        } else {
            "0.0.0.0"
        }
    }

    /**
     * The whole array is rendered, with no length check or trimming.
     */
    fun toSerialNumber(data: ByteArray): String {
        return data.hexString()
    }

    fun toNotifyType(data: ByteArray?): DeviceNotifyType {
        if (data != null && data.isNotEmpty()) {
            // The first byte alone picks the type; an id matching neither known type, and a null
            // or empty payload, both give NONE.
            val notifyId = data[0].toUnsignedInt()

            val notifyType = if (notifyId == DeviceNotifyType.SIDE_DEVICE.id) {
                DeviceNotifyType.SIDE_DEVICE

            } else if (notifyId == DeviceNotifyType.FIRMWARE.id) {
                DeviceNotifyType.FIRMWARE

            } else {
                DeviceNotifyType.NONE
            }

            Timber.i("[toNotifyType] Notification type: $notifyType")

            return notifyType
        }

        return DeviceNotifyType.NONE
    }

    /**
     * Fields are filled into a fresh SidedDevice, so null, empty or undersized input returns it
     * untouched with its defaults.
     */
    fun toSidedDevice(method: String = "", data: ByteArray?, isFromNotify: Boolean = false): SidedDevice {
        val device = SidedDevice()

        if (data != null && data.isNotEmpty()) {
            Timber.i("[$method - toSidedDevice] Left/Right: Sided device - data size: ${data.size}")

            val dataSize = if (isFromNotify) {
                NOTIFY_DATA_DEVICE_SIDE_SIZE

            } else {
                DATA_DEVICE_SIDE_SIZE
            }

            if (data.size < dataSize) {
                return device
            }

            try {
                // start and end form a moving half-open window that advances field by field in
                // this fixed order: master, pair status, left MAC (6 bytes), left battery, left
                // charging, right MAC (6 bytes), right battery, right charging, device mode. In a
                // read response the left MAC is bytes 2 to 7; a notification adds one to every
                // offset.
                var start = if (isFromNotify) 1 else 0
                var end = start + 1

                // Master
                var leftS = data.copyOfRange(start, end)
                device.master = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Side - (${leftS.hexString()}) ${device.master}")

                // Pair status
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.connectMode = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Connection pair status - (${leftS.hexString()}) ${device.connectMode}")

                // Left macAddress
                start = end
                end += 6
                leftS = data.copyOfRange(start, end)
                device.leftAddress = toMacAddress(leftS)
                Timber.i("[$method - toSidedDevice] Left/Right: Left MacAddress - (${leftS.hexString()}) ${device.leftAddress}")

                // Left battery
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.leftBatteryLevel = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Left battery level - (${leftS.hexString()}) ${device.leftBatteryLevel}")

                // Left charging status
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.leftChargingStatus = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Left charging status - (${leftS.hexString()}) ${device.leftChargingStatus}")

                // Right macAddress
                start = end
                end += 6
                leftS = data.copyOfRange(start, end)
                device.rightAddress = toMacAddress(leftS)
                Timber.i("[$method - toSidedDevice] Left/Right: Right MacAddress - (${leftS.hexString()}) ${device.rightAddress}")

                // Right battery
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.rightBatteryLevel = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Right battery level - (${leftS.hexString()}) ${device.rightBatteryLevel}")

                // Right charging status
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.rightChargingStatus = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Right charging status - (${leftS.hexString()}) ${device.rightChargingStatus}")

                // Device mode
                start = end
                end += 1
                leftS = data.copyOfRange(start, end)
                device.deviceMode = leftS[0].toUnsignedInt()
                Timber.i("[$method - toSidedDevice] Left/Right: Device mode - (${leftS.hexString()}) ${device.deviceMode}")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return device
    }

    /**
     * Only TENCENT_MODE is picked explicitly; every other id, and null or empty data, falls back
     * to HID_MODE.
     */
    fun toDeviceMode(method: String = "", data: ByteArray?): DeviceMode {
        if (data != null && data.isNotEmpty()) {
            val modeId = data[0].toUnsignedInt()

            val mode = if (modeId == DeviceMode.HID_MODE.id) {
                DeviceMode.HID_MODE

            } else if (modeId == DeviceMode.TENCENT_MODE.id) {
                DeviceMode.TENCENT_MODE

            } else {
                DeviceMode.HID_MODE
            }

            Timber.i("[$method - toDeviceMode] Device mode: $mode")

            return mode
        }

        return DeviceMode.HID_MODE
    }

    ///////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * Two four-byte firmware versions make 8 bytes; the notify sizes below add the one leading
         * byte.
         */
        private const val DATA_DEVICE_FW_SIZE = 8
        private const val DATA_DEVICE_SIDE_SIZE = 18

        private const val NOTIFY_DATA_DEVICE_FW_SIZE = 9
        private const val NOTIFY_DATA_DEVICE_SIDE_SIZE = 19
    }
}
