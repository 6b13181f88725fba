/*
 * Decoding of the controller's side-data and firmware-version payloads, as notifications (one
 * leading type byte) and as read responses.
 */
package com.daltanor.controller.annabelle.data.bluetooth

import com.daltanor.controller.annabelle.data.common.constant.DeviceNotifyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BleDeviceMapperTest {

    private val mapper = BleDeviceMapper()

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    // master right, both sides connected, left AA:BB:CC:DD:EE:01 at 80 % charging,
    // right AA:BB:CC:DD:EE:02 at 25 %, device mode 1
    private val sides = bytes(1, 2, 0xAA, 0xBB, 0xCC, 0xDD, 0xEE, 0x01, 80, 1, 0xAA, 0xBB, 0xCC, 0xDD, 0xEE, 0x02, 25, 0, 1)

    @Test
    fun sideDataDecodesFromNotificationAndReadResponse() {
        val notification = bytes(DeviceNotifyType.SIDE_DEVICE.id) + sides
        assertEquals(DeviceNotifyType.SIDE_DEVICE, mapper.toNotifyType(notification))
        for (sided in listOf(mapper.toSidedDevice("", notification, true), mapper.toSidedDevice("", sides))) {
            assertEquals(1, sided.master)
            assertEquals(2, sided.connectMode)
            assertEquals("AA:BB:CC:DD:EE:01", sided.leftAddress)
            assertEquals(80, sided.leftBatteryLevel)
            assertEquals(1, sided.leftChargingStatus)
            assertEquals("AA:BB:CC:DD:EE:02", sided.rightAddress)
            assertEquals(25, sided.rightBatteryLevel)
            assertEquals(1, sided.deviceMode)
        }
    }

    @Test
    fun firmwareNotificationGivesLeftThenRightVersion() {
        val notification = bytes(DeviceNotifyType.FIRMWARE.id, 1, 1, 0, 4, 1, 1, 0, 3)
        assertEquals(DeviceNotifyType.FIRMWARE, mapper.toNotifyType(notification))
        assertEquals(listOf("1.1.0.4", "1.1.0.3"), mapper.toFwVersions("", notification, true))
        assertTrue(mapper.toFwVersions("", notification.copyOf(8), true).isEmpty())
        // version parts are unsigned bytes
        assertEquals(listOf("1.1.0.200", "1.1.0.3"), mapper.toFwVersions("", bytes(1, 1, 0, 200, 1, 1, 0, 3)))
    }
}
