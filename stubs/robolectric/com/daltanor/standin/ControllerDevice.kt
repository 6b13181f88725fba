/*
 * Plain stand-in for the two-sided BLE game controller, run inside Robolectric on its Bluetooth
 * shadows. switchOn() turns the adapter on and adds a bonded controller with the name and the HID
 * service the app looks for, at the address of its master side, connected on the HID host profile
 * (answered through ControllerAdapterShadow); it first lets go of what the apps of earlier tests
 * in this JVM left subscribed to the app's static BLE channels. A GATT client opened to it
 * connects at once and finds the vendor service of AnnabelleBtModule: a write characteristic for
 * commands and a read characteristic that also notifies.
 *
 * The controller keeps each side's address, battery level, firmware version and whether it is
 * connected, its device mode and its onboard profiles (a name, 20 control bytes and a game
 * profile each), and answers the commands BleCommandMapper builds: a command is an 8-byte header
 * (transaction id, 3-byte little-endian payload length, 4 command bytes) followed by its payload,
 * in as many writes as the app splits it into; the game profile data carries its own 4-byte length
 * before the payload. A command that asks for data is answered by the reads that follow: first its
 * header with the length of the answer, then the answer in pieces of 20 bytes. Once notifications
 * are enabled, side data (type 1) and firmware versions (type 2) are notified every 250 ms, as a
 * controller reports its battery, until the link closes or another controller or test takes over.
 * The DFU-mode command has the chosen connected sides advertise the DFU service at the side's
 * address + 1, where the app's DFU scan looks.
 */
package com.daltanor.standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.IBinder
import android.os.ParcelUuid
import android.os.SystemClock
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.Constant
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.GameKeyPress
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.channels.ReceiveChannel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

class ControllerDevice private constructor(
    private val connected: SidedDeviceMode,
    private val versions: List<String>,
    private val batteries: List<Int>
) {

    private val application = RuntimeEnvironment.getApplication()
    private val master = if (isOn(LEFT)) LEFT else RIGHT
    private var deviceMode = DeviceMode.HID_MODE.id
    private var active = 1
    private val names = MutableList(SLOTS) { "Profile ${it + 1}" }
    private val controls = MutableList(SLOTS) { factoryControl() }
    private val gameProfiles = MutableList(SLOTS) { factoryGameProfile() }

    val address: String get() = ADDRESSES[master]

    companion object {
        val ADDRESSES = listOf("DA:7A:00:00:00:10", "DA:7A:00:00:00:20")
        private const val LEFT = 0
        private const val RIGHT = 1
        private const val SLOTS = 1
        private const val HEADER = 8
        private const val DFU_NAME = "DfuTarg"
        private val SERVICE = UUID.fromString(Constant.BLE_CH_UUID)
        private val WRITE = UUID.fromString(Constant.BLE_CH_WRITE_UUID)
        private val READ = UUID.fromString(Constant.BLE_CH_READ_UUID)
        private val CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The key each control byte sends by default; null marks the two stick sensitivities. */
        private val CONTROL_KEYS = listOf(
            KeyPress.L2, KeyPress.L1, KeyPress.L3, KeyPress.DPAD_UP, KeyPress.DPAD_DOWN, KeyPress.DPAD_LEFT,
            KeyPress.DPAD_RIGHT, KeyPress.SELECT, KeyPress.LEFT_STICK_MOVEMENT, null, KeyPress.R2, KeyPress.R1,
            KeyPress.R3, KeyPress.BUTTON_Y, KeyPress.BUTTON_A, KeyPress.BUTTON_B, KeyPress.BUTTON_X, KeyPress.START,
            KeyPress.RIGHT_STICK_MOVEMENT, null
        )
        private val GAME_KEYS = GameKeyPress.values().drop(1)

        /** The commands that act on the profile in the slot of their third command byte. */
        private val SLOT_COMMANDS = setOf(
            0xFF to 0x84, 0xFF to 1, 0xFF to 4, 3 to 2, 3 to 4, 8 to 4, 8 to 5, 9 to 1, 9 to 2, 9 to 6, 1 to 1
        )

        @Volatile
        private var current: ControllerDevice? = null

        /**
         * Switches the controller on with the given sides connected (LEFT, RIGHT or BOTH) and
         * answers it.
         */
        fun switchOn(
            connected: SidedDeviceMode = SidedDeviceMode.BOTH,
            leftVersion: String = Constant.FIRMWARE_VERSION,
            rightVersion: String = Constant.FIRMWARE_VERSION,
            leftBattery: Int = 80,
            rightBattery: Int = 70
        ): ControllerDevice {
            require(connected != SidedDeviceMode.NONE) { "a side must be connected" }
            releaseEarlierSubscriptions()
            val controller = ControllerDevice(connected, listOf(leftVersion, rightVersion), listOf(leftBattery, rightBattery))
            current = controller
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val device = adapter.getRemoteDevice(controller.address)
            Shadow.extract<ShadowBluetoothDevice>(device).apply {
                setName(Constant.DEVICE_NAME)
                setUuids(arrayOf(ParcelUuid.fromString(Constant.BLE_SERVICE_UUID)))
                setBondState(BluetoothDevice.BOND_BONDED)
                setType(BluetoothDevice.DEVICE_TYPE_DUAL)
                setGattConnectionInterceptor { controller.link(it) }
            }
            Shadow.extract<ControllerAdapterShadow>(adapter).apply {
                setEnabled(true)
                setBondedDevices(adapter.bondedDevices + device)
                setProfileConnectionState(BluetoothProfile.HID_HOST, BluetoothProfile.STATE_CONNECTED)
                hidHost = HidHost(device)
            }
            return controller
        }

        /**
         * The app's BLE provider keeps its connection and notification channels in static fields,
         * which outlive the app of an earlier test in this JVM. A subscriber of that app whose
         * delivery was still queued when Robolectric reset the main looper never takes another
         * element, and with its one-element buffer full the channels drop every later event; the
         * subscriptions of earlier apps are cancelled before a new controller comes.
         */
        private fun releaseEarlierSubscriptions() {
            for (channel in listOf(BleDeviceProvider.connectionStateChannel, BleDeviceProvider.notificationChannel)) {
                val subscribers = channel.javaClass.getDeclaredField("subscribers").apply { isAccessible = true }
                (subscribers.get(channel) as List<*>).toList().forEach { (it as ReceiveChannel<*>).cancel() }
            }
        }

        /** Ends the notifications of the controller switched on last. */
        fun switchOff() {
            current = null
        }

        private fun factoryControl() = ByteArray(CONTROL_KEYS.size) { index ->
            (CONTROL_KEYS[index]?.id ?: if (index < 10) AnalogStick.LEFT_STICK.defaultValue else AnalogStick.RIGHT_STICK.defaultValue).toByte()
        }

        private fun factoryGameProfile() = byteArrayOf(
            AnalogStick.LEFT_STICK.pubGDefaultValue.toByte(), AnalogStick.RIGHT_STICK.pubGDefaultValue.toByte()
        ) + GAME_KEYS.flatMap { listOf(it.id.toByte()) + List<Byte>(7) { 0 } }

        private fun Byte.u() = toInt() and 0xFF
    }

    /** The name and control bytes of the active onboard profile, as the app last set them. */
    @Synchronized
    fun activeProfile(): Pair<String, ByteArray> = names[active - 1] to controls[active - 1].copyOf()

    private fun isOn(side: Int) = connected.dfuId and (1 shl side) != 0

    @Synchronized
    private fun sideData(): ByteArray = ByteArrayOutputStream().apply {
        write(master)
        write(if (connected == SidedDeviceMode.BOTH) 3 else 1)
        for (side in LEFT..RIGHT) {
            write(if (isOn(side)) ADDRESSES[side].split(":").map { it.toInt(16).toByte() }.toByteArray() else ByteArray(6))
            write(if (isOn(side)) batteries[side] else 0)
            write(0)
        }
        write(deviceMode)
    }.toByteArray()

    private fun firmware(): ByteArray = (LEFT..RIGHT).flatMap { side ->
        if (isOn(side)) versions[side].split(".").map { it.toInt().toByte() } else List<Byte>(4) { 0 }
    }.toByteArray()

    private fun link(gatt: BluetoothGatt) {
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val link = Link(gatt, shadow.gattCallback)
        shadow.addDiscoverableService(link.service)
        shadow.allowCharacteristicNotification(link.notify)
        shadow.setGattCallback(link)
        shadow.notifyConnection(gatt.device.address)
    }

    /**
     * Carries out one command and answers what the reads after it return, if anything.
     */
    @Synchronized
    private fun handle(command: ByteArray, payload: ByteArray): ByteArray? {
        val code = command[4].u() to command[5].u()
        val slot = command[6].u()
        val index = slot - 1
        if (code in SLOT_COMMANDS && index !in 0 until SLOTS) return null
        when (code) {
            // reads: firmware versions, side data, device mode, profile names or data, game profile
            0 to 0x81 -> return firmware()
            0 to 0x84 -> return sideData()
            1 to 0x92 -> return byteArrayOf(deviceMode.toByte())
            0xFF to 0x80 -> return if (command[7].u() == 1) {
                names.flatMap { name -> name.toByteArray().let { listOf(it.size.toByte()) + it.toList() } }.toByteArray()
            } else {
                firmware() + byteArrayOf(SLOTS.toByte(), active.toByte()) + controls.flatMap { it.toList() + List<Byte>(10) { 0 } }
            }
            0xFF to 0x84 -> return gameProfiles[index]
            // writes: profile controls, game profile, active profile, name, remaps, sensitivities
            0xFF to 1 -> controls[index] = payload.copyOf(CONTROL_KEYS.size)
            0xFF to 4 -> gameProfiles[index] = payload.copyOf(gameProfiles[index].size)
            3 to 2 -> active = slot
            3 to 4 -> names[index] = String(payload, 5, payload[3].u())
            8 to 4 -> CONTROL_KEYS.indexOfFirst { it?.id == payload[1].u() }.takeIf { it >= 0 }?.let { controls[index][it] = payload[5] }
            9 to 1 -> CONTROL_KEYS.indexOfFirst { it?.id == command[7].u() }.takeIf { it >= 0 }?.let { controls[index][it] = payload[0] }
            9 to 2 -> controls[index][if (command[7].u() == AnalogStick.LEFT_STICK.sensitivityId) 9 else 19] = payload[0]
            8 to 5 -> GAME_KEYS.indexOfFirst { it.id == payload[1].u() }.takeIf { it >= 0 }?.let {
                payload.copyInto(gameProfiles[index], 2 + it * 8 + 2, 6, 12)
            }
            9 to 6 -> gameProfiles[index][if (command[7].u() == AnalogStick.LEFT_STICK.sensitivityId) 0 else 1] = payload[0]
            // resets, device mode, DFU mode
            1 to 1 -> when (command[7].u()) {
                1 -> controls[index] = factoryControl()
                7 -> gameProfiles[index] = factoryGameProfile()
            }
            1 to 18 -> deviceMode = payload[0].u()
            1 to 2 -> enterDfu(payload[1].u())
        }
        return null
    }

    private fun enterDfu(sides: Int) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        for (side in LEFT..RIGHT) {
            if (sides and (1 shl side) == 0 || !isOn(side)) continue
            val octets = ADDRESSES[side].split(":")
            val dfuAddress = (octets.dropLast(1) + "%02X".format(octets.last().toInt(16) % 0xFF + 1)).joinToString(":")
            val device = adapter.getRemoteDevice(dfuAddress)
            Shadow.extract<ShadowBluetoothDevice>(device).setName(DFU_NAME)
            val advertisement = byteArrayOf(2, 1, 6, 3, 3, 0x59, 0xFE.toByte(), (DFU_NAME.length + 1).toByte(), 9) + DFU_NAME.toByteArray()
            Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner).addScanResult(
                ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos())
            )
        }
    }

    /**
     * One GATT connection: the vendor service it finds, and the callbacks of the app's client, which
     * it hands on after the controller has seen the write, chosen the read's value or taken in the
     * notification setting.
     */
    private inner class Link(private val gatt: BluetoothGatt, private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        val write = BluetoothGattCharacteristic(
            WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val notify = BluetoothGattCharacteristic(
            READ,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ
        ).apply {
            addDescriptor(BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            value = ByteArray(0)
        }
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(write)
            addCharacteristic(notify)
        }
        private val incoming = ByteArrayOutputStream()
        private val reads = ArrayDeque<ByteArray>()

        @Volatile
        private var notifying = false

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == WRITE) receive(characteristic.value)
            app.onCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            val answer = synchronized(reads) { reads.removeFirstOrNull() } ?: ByteArray(0)
            app.onCharacteristicRead(gatt, characteristic, answer, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            val enable = descriptor.uuid == CONFIG && descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            app.onDescriptorWrite(gatt, descriptor, status)
            val start = enable && !notifying
            notifying = enable
            if (start) startNotifying()
        }

        private fun receive(chunk: ByteArray) {
            incoming.write(chunk)
            val bytes = incoming.toByteArray()
            if (bytes.size < HEADER) return
            val length = bytes[1].u() or (bytes[2].u() shl 8) or (bytes[3].u() shl 16)
            val skip = if (bytes[4].u() == 0xFF && bytes[5].u() == 4) 4 else 0
            if (bytes.size < HEADER + skip + length) return
            incoming.reset()
            val command = bytes.copyOf(HEADER)
            val answer = handle(command, bytes.copyOfRange(HEADER + skip, HEADER + skip + length)) ?: return
            synchronized(reads) {
                reads.clear()
                reads.add(command.copyOf().also { header ->
                    header[1] = answer.size.toByte()
                    header[2] = (answer.size shr 8).toByte()
                    header[3] = (answer.size shr 16).toByte()
                })
                answer.toList().chunked(20).forEach { reads.add(it.toByteArray()) }
            }
        }

        private fun startNotifying() {
            val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
            thread(isDaemon = true) {
                while (notifying && current === this@ControllerDevice && RuntimeEnvironment.getApplication() === application &&
                    shadow.isConnected && !shadow.isClosed
                ) {
                    app.onCharacteristicChanged(gatt, notify, byteArrayOf(1) + sideData())
                    app.onCharacteristicChanged(gatt, notify, byteArrayOf(2) + firmware())
                    Thread.sleep(250)
                }
            }
        }
    }

    /** The HID host profile with the controller connected on it. */
    private class HidHost(private val device: BluetoothDevice) : BluetoothProfile {
        override fun getConnectedDevices(): List<BluetoothDevice> = listOf(device)
        override fun getDevicesMatchingConnectionStates(states: IntArray): List<BluetoothDevice> =
            if (BluetoothProfile.STATE_CONNECTED in states) listOf(device) else emptyList()
        override fun getConnectionState(device: BluetoothDevice): Int =
            if (device == this.device) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED
        override fun onServiceConnected(service: IBinder?) {}
        override fun onServiceDisconnected() {}
        override fun getAdapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    }
}
