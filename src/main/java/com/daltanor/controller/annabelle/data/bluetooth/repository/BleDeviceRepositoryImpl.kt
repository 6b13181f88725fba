/*
 * Manages one BLE controller connection on top of BleDeviceProvider, turning profile, remapping,
 * sensitivity, mode and firmware requests into framed byte commands sent through the chUuid,
 * writeChUuid and readChUuid identifiers. Every request takes the same path: a header from
 * BleCommandMapper, an optional payload, then writeData, which splits the bytes into packets of at
 * most MAX_DATA_SIZE. Queries then call readData, which reads a size packet first and then the
 * payload. After connect, two coroutines watch the base class listeners: one tracks the connection
 * flag and re-enables notifications, and the other patches the shared Device from side and
 * firmware notifications and publishes it on two conflated channels. connect must run before
 * notifications can update anything, and onDestroy cancels both observers.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository

import android.bluetooth.BluetoothManager
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.common.extensions.hexString
import com.daltanor.common.extensions.toUnsignedInt
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.DeviceInfo
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.bluetooth.BleCommandMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper
import com.daltanor.controller.annabelle.data.common.constant.AnalogStick
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.DeviceNotifyType
import com.daltanor.controller.annabelle.data.common.constant.KeyPress
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

/**
 * chUuid is passed to every read, write and notification call. Writes go to writeChUuid, while
 * reads and notifications come from readChUuid.
 */
class BleDeviceRepositoryImpl(
    private val contextProvider: CoroutineContextProvider,
    private val chUuid: UUID,
    private val readChUuid: UUID,
    private val writeChUuid: UUID,
    private val bleDeviceMapper: BleDeviceMapper,
    private val bleProfileMapper: BleProfileMapper,
    private val bleGameProfileMapper: BleGameProfileMapper,
    private val profileMapper: ProfileMapper,
    private val bleCommandMapper: BleCommandMapper = BleCommandMapper(),
    btManager: BluetoothManager
) : BleDeviceProvider(
    btManager
) {

    /**
     * Kept so connect can cancel the previous subscription before launching a new one; otherwise
     * each reconnect would add another consumer of connectionStateListener.
     */
    private var connectObserverJob: Job? = null
    private var notificationObserverJob: Job? = null

    /**
     * Every launch in this class runs on contextProvider.main combined with job, so the observer
     * coroutines and the fields they mutate share that context.
     */
    override val coroutineContext: CoroutineContext
        get() = contextProvider.main + job

    /**
     * The Device passed to connect, null until then. Notifications and getProfiles mutate its
     * sided field in place, and this same instance is what both channels publish.
     */
    private var device: Device? = null
    /**
     * Set true by connect and by CONNECTED events, and false by disconnect and by DISCONNECTED
     * events; isConnected returns it without asking the base class.
     */
    private var isDeviceConnected = false
    /**
     * Hex form of the last side-device notification. Each new one is compared against it so
     * identical payloads are not parsed or published again.
     */
    private var currentDeviceSideNotifyData = ""
    /**
     * Same de-duplication for firmware notifications. It is updated even when parsing yields fewer
     * than two versions, so a repeat of that payload is not parsed again.
     */
    private var currentDeviceFwNotifyData = ""
    /**
     * Reused by getProfiles: it is cleared at the start of each call and returned as is, so a list
     * obtained earlier is emptied and refilled by the next call.
     */
    private var profiles: ArrayList<Profile> = arrayListOf()

    /**
     * Conflated, so a subscriber only receives the most recent Device and offer never waits for a
     * receiver. Each offer passes the same mutable Device, so a receiver also sees later in-place
     * changes.
     */
    var sidedDeviceSideStatus = ConflatedBroadcastChannel<Device>()
    /**
     * Fed by firmware notifications and by getProfiles through setSidedDeviceFwVersion.
     */
    var sidedDeviceSideFwStatus = ConflatedBroadcastChannel<Device>()

    init {
        Timber.i("[init] Initialize class")
    }

    override fun isConnected(): Boolean {
        return isDeviceConnected
    }

    /**
     * The flag is cleared before delegating, so isConnected reports false even if the base
     * disconnect throws.
     */
    override suspend fun disconnect() {
        isDeviceConnected = false
        Timber.i("[disconnect] Device: isDeviceConnected: $isDeviceConnected")
        return super.disconnect()
    }

    /**
     * Left empty because notifications are consumed through the notificationListener subscription
     * opened in notificationObserver.
     */
    override fun consumeNotificationEvent() {
        //Do nothing;
    }

    /**
     * Each CONNECTED event re-enables notifications on readChUuid, so they are restored whenever
     * the base class reports a connection. States other than CONNECTED and DISCONNECTED leave the
     * flag untouched.
     */
    private fun connectionObserver() {
        connectObserverJob = launch {
            // openSubscription gives this coroutine its own receive channel, and consumeEach
            // cancels that channel when the loop ends or the job is cancelled.
            val connectionStateListenerChannel = connectionStateListener.openSubscription()
            connectionStateListenerChannel.consumeEach {
                Timber.i("[connectionObserver] ${it.name}")
                when (it) {
                    ConnectionState.DISCONNECTED -> {
                        isDeviceConnected = false
                        Timber.i("[connectionObserver] Device: isDeviceConnected: $isDeviceConnected")
                    }
                    ConnectionState.CONNECTED -> {
                        isDeviceConnected = true
                        Timber.i("[connectionObserver] Device: isDeviceConnected: $isDeviceConnected")

                        val enableNotification = enableNotification(chUuid, readChUuid)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Each notification is classified by bleDeviceMapper.toNotifyType and handled by type; types
     * other than SIDE_DEVICE and FIRMWARE are ignored.
     */
    private fun notificationObserver() {
        notificationObserverJob = launch() {
            val notificationListenerChannel = notificationListener.openSubscription()
            notificationListenerChannel.consumeEach {
                Timber.i("[notificationListener] Device data: ${it.data.hexString()}")
                val type = bleDeviceMapper.toNotifyType(it.data)
                when (type) {
                    DeviceNotifyType.SIDE_DEVICE -> {
                        // Example: two consecutive identical side payloads produce one parse and
                        // one publish; the second one only refreshes the cache below.
                        if (currentDeviceSideNotifyData != it.data.hexString()) {
                            val sideDevice =
                                bleDeviceMapper.toSidedDevice("notificationObserver", it.data, true)

                            // Copies each parsed field onto the existing sided object instead of
                            // assigning sideDevice itself, so fields not listed here, such as the
                            // firmware versions, keep their current values.
                            device?.sided?.master = sideDevice.master
                            device?.sided?.connectMode = sideDevice.connectMode
                            device?.sided?.leftAddress = sideDevice.leftAddress
                            device?.sided?.leftBatteryLevel = sideDevice.leftBatteryLevel
                            device?.sided?.leftChargingStatus = sideDevice.leftChargingStatus
                            device?.sided?.rightAddress = sideDevice.rightAddress
                            device?.sided?.rightBatteryLevel = sideDevice.rightBatteryLevel
                            device?.sided?.rightChargingStatus = sideDevice.rightChargingStatus
                            device?.sided?.deviceMode = sideDevice.deviceMode

                            //side notification
                            Timber.i(
                                "[notificationListener] Device: Sending controller's sided data " +
                                        "($currentDeviceSideNotifyData)."
                            )

                            sidedDeviceSideStatus.offer(device!!)
                        }

                        // Runs whether or not the payload changed, so the cache always holds the
                        // latest side notification.
                        currentDeviceSideNotifyData = it.data.hexString()
                    }
                    DeviceNotifyType.FIRMWARE -> {
                        if (currentDeviceFwNotifyData != it.data.hexString()) {
                            val fwVersions =
                                bleDeviceMapper.toFwVersions("notificationObserver", it.data, true)
                            // A firmware notification must yield at least two versions, read as
                            // left then right. With fewer, nothing is stored or published.
                            if (fwVersions.size > 1) {
                                device?.sided?.leftFwVersion = fwVersions[0]
                                device?.sided?.rightFwVersion = fwVersions[1]

                                //fw notification
                                Timber.i(
                                    "[notificationListener] Device: Sending controller's firmware " +
                                            "version ($currentDeviceFwNotifyData)."
                                )

                                sidedDeviceSideFwStatus.offer(device!!)
                            }
                        }

                        currentDeviceFwNotifyData = it.data.hexString()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * deviceInfo must be a Device, because it is cast to one. A failure in the base connect is
     * rethrown before any state changes. Existing observer jobs are cancelled first, so only the
     * newly launched ones keep running.
     */
    override suspend fun connect(deviceInfo: DeviceInfo, timeout: Long) {
        try {
            super.connect(deviceInfo, timeout)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        try {
            // The flag is set as soon as the base connect returns, without waiting for the
            // observer to see CONNECTED.
            isDeviceConnected = true

            Timber.i("[connect] Device: isDeviceConnected: $isDeviceConnected")
            connectObserverJob?.cancel()
            connectObserverJob = null
            notificationObserverJob?.cancel()
            notificationObserverJob = null
            connectionObserver()
            notificationObserver()

            device = deviceInfo as Device

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Public way to enable notifications on readChUuid; it makes the same call the connection
     * observer makes on CONNECTED.
     */
    suspend fun setNotification() {
        enableNotification(chUuid, readChUuid)
    }

    /**
     * Does nothing before connect. Otherwise it stores both versions and publishes the device on
     * the firmware channel, as a firmware notification would.
     */
    private fun setSidedDeviceFwVersion(leftVersion: String, rightVersion: String) {
        if (device != null) {
            device!!.sided.leftFwVersion = leftVersion
            device!!.sided.rightFwVersion = rightVersion

            sidedDeviceSideFwStatus.offer(device!!)
        }
    }

    /**
     * Builds profiles from two device reads. The name list sets how many profiles there are, and
     * the data buffer supplies the firmware versions, the active marker and one 30-byte block per
     * name. The buffer must hold at least 10 + 30 × names bytes: three names need 100 bytes, with
     * blocks at 10–40, 40–70 and 70–100. Empty names give an empty result even when data was read.
     */
    suspend fun getProfiles(): List<Profile> {
        val profileNames: List<String> = getProfileNames()
        val profile: ByteArray = getProfile()
        // A failed read or a device with no payload gives no profiles.
        if (profile.isEmpty()) return emptyList()
        // --- Fw Version
        val fwVersion = profile.copyOfRange(0, 4)
        val fwVersionLeft = bleDeviceMapper.toFwVersion("[getProfiles]", fwVersion)
        Timber.i("[getProfiles] Firmware: version - Left side: ${fwVersion.hexString()}, formatted: $fwVersionLeft")
        Timber.i("[getProfiles] Firmware: version - Left side: ${fwVersion[2]}")

        // Bytes 4 to 7 hold the right side, mirroring the left side in bytes 0 to 3; byte 8 is not
        // read.
        val fwVersionR = profile.copyOfRange(4, 8)
        val fwVersionRight = bleDeviceMapper.toFwVersion("[getProfiles]", fwVersionR)
        Timber.i("[getProfiles] Firmware: version - Right side: ${fwVersionR.hexString()}, formatted: $fwVersionRight")
        Timber.i("[getProfiles] Firmware: version - Right side: ${fwVersionR[2]}")

        // Stores both versions on the device and publishes it on the firmware channel before any
        // profile is parsed.
        setSidedDeviceFwVersion(fwVersionLeft, fwVersionRight);

        // -- Active Profile
        val active = profile.copyOfRange(9, 10)
        Timber.i("[getProfiles] Active Profile = bytes: ${active.hexString()}")

        profiles.clear()
        // Profile blocks start right after the active byte at index 9.
        var bytePosition = 10
        var index = 0
        profileNames.forEach { profileName ->
            val profileData =
                profile.copyOfRange(bytePosition, bytePosition + 30)
            val profileDataObj = bleProfileMapper.toInfo("getProfiles", profileData)
            // index is the block's position in the name list, and every entry receives the same
            // one-byte active array.
            val profileModel = profileMapper.toProfile(index, profileName, active, device?.type)
            // This inner profile is the mapped game profile and shadows the raw buffer. Each
            // iteration does its own game-profile write and read on the default slot, so n names
            // cost n extra round trips.
            val profile = bleGameProfileMapper.toProfile(getGameProfile())
            profileModel.info = profileDataObj
            profileModel.info.gameProfile = profile
            profiles.add(profileModel)
            bytePosition += 30
            index++
        }

        return profiles;
    }

    /**
     * Writes four commands in order: the active-profile header, the name, the combined profile
     * data and the combined game-profile data. memorySlotIndex applies only to the last two, and
     * the first two use their default slot. A failure in any step is rethrown, and the later steps
     * are skipped.
     */
    suspend fun setProfile(profile: Profile, memorySlotIndex: Int = MEMORY_SLOT_INDEX) {
        setActiveProfile()
        setProfileName(profile.name)
        setProfileCombinedData(profile, memorySlotIndex)
        setGameProfileCombinedData(profile, memorySlotIndex)
    }

    /**
     * Only leftKeyId chooses the command. Either stick-movement id sends the two-byte stick
     * command, and any other id sends the nine-byte button remap.
     */
    suspend fun remapControl(leftKeyId: Int, rightKeyId: Int) {
        when(leftKeyId) {
            KeyPress.LEFT_STICK_MOVEMENT.id -> {
                return remapStickMovement(leftKeyId, rightKeyId)
            }
            KeyPress.RIGHT_STICK_MOVEMENT.id -> {
                return remapStickMovement(leftKeyId, rightKeyId)
            }
            else -> {
                return remapButton(leftKeyId,rightKeyId)
            }
        }
    }

    /**
     * The payload is nine bytes: the left key, three fixed bytes, the right key and four zero
     * bytes. toByte keeps only the low eight bits, so an id of 300 is sent as 44.
     */
    private suspend fun remapButton(leftKeyId: Int, rightKeyId: Int) {
        try {
            val header = bleCommandMapper.getRemapControlSetHeader()
            val command = ByteBuffer.allocate(header.size + 9)
                .put(header)
                .put(leftKeyId.toByte()) // left keyId
                .put(0x00)
                .put(0x10)
                .put(0x01)
                .put(rightKeyId.toByte()) // right keyId
                .put(0x00)
                .put(0x00)
                .put(0x00)
                .put(0x00)
            writeData("remapButton", "Profile", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The when has no else branch, so it must cover every AnalogStick value. The value sent comes
     * from the profile, so the profile must already hold the new sensitivity.
     */
    suspend fun setStickSensitivity(position: AnalogStick, profile: Profile) {
        try {
            val value = when (position) {
                AnalogStick.LEFT_STICK -> {
                    profile.info.control.leftStickSensitivity
                }
                AnalogStick.RIGHT_STICK -> {
                    profile.info.control.rightStickSensitivity
                }
            }

            val header = bleCommandMapper.getStickSensitivitySetHeader()
            // Two-byte payload: the stick's sensitivityId followed by the value truncated to a
            // byte, so a value of 256 is sent as 0.
            val command = ByteBuffer.allocate(header.size + 2)
                .put(header)
                .put(position.sensitivityId.toByte())
                .put(value.toByte())
            writeData("setStickSensitivity", "Profile", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * The payload is a fixed 12 bytes: the button id, four fixed bytes and seven bytes for the
     * encoded actions. If toHexActions returns fewer than seven bytes, the rest stay zero because
     * ByteBuffer.allocate zero-fills. More than seven makes put throw BufferOverflowException,
     * which is rethrown.
     */
    suspend fun remapGameButton(buttonId: Int, actions: String) {
        try {
            val header = bleCommandMapper.getGameControlSetHeader()
            val command = ByteBuffer.allocate(header.size + 12)
                .put(header)
                .put(buttonId.toByte())
                .put(0x00)
                .put(0x10)
                .put(0x08)
                .put(0x00)
                .put(bleGameProfileMapper.toHexActions(actions))
            writeData("remapGameButton", "Game Profile", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Sends keyId and keyValue as one byte each after the header, without reading anything from a
     * profile, unlike setStickSensitivity.
     */
    suspend fun setGameStickSensitivity(keyId: Int, keyValue: Int) {
        try {
            val header = bleCommandMapper.getGameSensitivitySetHeader()
            val command = ByteBuffer.allocate(header.size + 2)
                .put(header)
                .put(keyId.toByte())
                .put(keyValue.toByte())
            writeData("setGameStickSensitivity", "Game Profile", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Two-byte payload holding both key ids. It is reached only through remapControl when
     * leftKeyId is a stick-movement id.
     */
    private suspend fun remapStickMovement(leftKeyId: Int, rightKeyId: Int) {
        try {
            val header = bleCommandMapper.getStickMovementSetHeader()
            val command = ByteBuffer.allocate(header.size + 2)
                .put(header)
                .put(leftKeyId.toByte()) // left keyId
                .put(rightKeyId.toByte()) // right keyId
            writeData("setStickMovement", "Profile", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Header-only command: the buffer round trip just copies the header, so the write carries no
     * payload and the payload log shows 0.
     */
    suspend fun resetProfile(memorySlotIndex: Int = MEMORY_SLOT_INDEX) {
        try {
            val header = bleCommandMapper.getResetProfileSetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("resetProfile", "Profile", header, command)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    suspend fun resetGameProfile(memorySlotIndex: Int = MEMORY_SLOT_INDEX) {
        try {
            val header = bleCommandMapper.getResetGameProfileSetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("resetGameProfile", "Game Profile", header, command)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Header-only like the reset commands; the mapper encodes sideConfigId into the header.
     */
    suspend fun setDfuMode(sideConfigId: Int) {
        try {
            val header = bleCommandMapper.getDfuModeHeader(sideConfigId)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("setDfuMode", "Firmware Update", header, command)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Write-then-read query. Any exception, from either transfer or from the mapper, yields an
     * empty list instead of propagating.
     */
    suspend fun getFwVersions(): List<String> {
        var fwVersions: List<String>
        try {
            val header = bleCommandMapper.getFwVersionGetHeader()
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getFwVersions", "Firmware", header, command)

            val response = readData("getFwVersions", "Firmware", header)
            fwVersions = bleDeviceMapper.toFwVersions("getFwVersions", response)
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
        return fwVersions
    }

    /**
     * Falls back to a default SidedDevice on any exception. Unlike the notification path, the
     * result is only returned; it is never copied onto device or published.
     */
    suspend fun getSidedDevice(): SidedDevice {
        try {
            val header = bleCommandMapper.getSideDeviceGetHeader()
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getSidedDevice", "Sided Device", header, command)
            val response = readData("getSidedDevice", "Sided Device", header)
            return bleDeviceMapper.toSidedDevice("getSidedDevice", response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return SidedDevice()
    }

    /**
     * The mode id is written twice, giving a two-byte payload that exactly fills the allocation.
     */
    suspend fun setDeviceMode(mode: DeviceMode) {
        try {
            val header = bleCommandMapper.getDeviceModeSetHeader()
            val command =
                ByteBuffer.allocate(header.size + 2).put(header).put(mode.id.toByte())
                    .put(mode.id.toByte())
            writeData("setDeviceMode", "Device Mode", header, command.array())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Returns HID_MODE whenever the exchange or the parse throws, so a failure looks the same as a
     * device really reporting HID_MODE.
     */
    suspend fun getDeviceMode(): DeviceMode {
        val mode: DeviceMode
        try {
            val header = bleCommandMapper.getDeviceModeGetHeader()
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getDeviceMode", "Device Mode", header, command)
            val response = readData("getDeviceMode", "Device Mode", header)
            mode = bleDeviceMapper.toDeviceMode("getDeviceMode", response)
        } catch (e: Exception) {
            e.printStackTrace()
            return DeviceMode.HID_MODE
        }

        return mode
    }



    //region Private functions
    private suspend fun getProfileNames(memorySlotIndex: Int = MEMORY_SLOT_INDEX): List<String> {
        // Write-then-read query on the given slot. Failures become an empty list, which
        // getProfiles turns into zero profiles.
        try {
            val header =
                bleCommandMapper.getProfileNamesGetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getProfileNames", "Profile", header, command)
            val response = readData("getProfileNames", "Profile", header)
            val profileNames = bleProfileMapper.toProfileNames(response)
            profileNames.forEach {
                Timber.i("[getProfileNames] Profile Names: $it")
            }
            return profileNames
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Returns the raw profile buffer, or an empty array on failure, which getProfiles checks for.
     * readData also returns an empty array when the device reports a zero size.
     */
    private suspend fun getProfile(memorySlotIndex: Int = MEMORY_SLOT_INDEX): ByteArray {
        try {
            val header =
                bleCommandMapper.getProfileDataGetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getProfileData", "Profile", header, command)
            return readData("getProfileData", "Profile", header)
        } catch (e: Exception) {
            e.printStackTrace()
            return byteArrayOf()
        }
    }

    /**
     * Raw game-profile buffer for the slot, or empty on failure. It is passed straight to
     * bleGameProfileMapper without a size check.
     */
    private suspend fun getGameProfile(memorySlotIndex: Int = MEMORY_SLOT_INDEX): ByteArray {
        try {
            val header =
                bleCommandMapper.getGameProfileGetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("getGameProfile", "Game Profile", header, command)
            return readData("getGameProfile", "Game Profile", header)
        } catch (e: Exception) {
            e.printStackTrace()
            return byteArrayOf()
        }
    }

    /**
     * Sends the header from getActiveGetHeader as a header-only write; nothing is read back.
     */
    private suspend fun setActiveProfile(memorySlotIndex: Int = MEMORY_SLOT_INDEX) {
        try {
            val header = bleCommandMapper.getActiveGetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("setActiveProfile", "Profile", header, command)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Two writes: first the header built from the name and slot, then the name's bytes as a
     * separate headerless command that is logged whole. toByteArray encodes in UTF-8, so a name
     * with non-ASCII characters sends more bytes than it has characters.
     */
    private suspend fun setProfileName(name: String, memorySlotIndex: Int = MEMORY_SLOT_INDEX) {
        try {
            val header =
                bleCommandMapper.getProfileNameSetHeader(name, memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("setProfileName", "Profile", header, command)
            val writeCommand = name.toByteArray()
            writeData("setProfileName", command = writeCommand)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Header write, then the serialized profile as a separate headerless write. An encoding longer
     * than MAX_DATA_SIZE is split into packets by writeData.
     */
    private suspend fun setProfileCombinedData(
        profile: Profile,
        memorySlotIndex: Int = MEMORY_SLOT_INDEX
    ) {
        try {
            val header =
                bleCommandMapper.getProfileCombineDataSetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("setProfileCombinedData", "Profile", header, command)
            val writeCommand =
                bleProfileMapper.toProfileCombinedDataArray("setProfileCombinedData", profile)
            writeData("setProfileCombinedData", command = writeCommand)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Same two-write sequence for the game profile, although its header is logged with the Profile
     * title.
     */
    private suspend fun setGameProfileCombinedData(
        profile: Profile,
        memorySlotIndex: Int = MEMORY_SLOT_INDEX
    ) {
        try {
            val header =
                bleCommandMapper.getGameProfileCombineDataSetHeader(memorySlotIndex)
            val command = ByteBuffer.allocate(header.size).put(header).array()
            writeData("setGameProfileCombinedData", "Profile", header, command)
            val writeCommand = bleGameProfileMapper.toProfileCombinedDataArray(profile)
            writeData("setGameProfileCombinedData", command = writeCommand)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Logging wrapper around the packet-level writeData. With a header, command must begin with
     * it: bytes after header.size are logged as the payload, and the response is compared against
     * the header. Without a header, both command and response are logged whole. The device's
     * response is returned in both cases.
     */
    private suspend fun writeData(
        fromMethod: String,
        title: String = "",
        commandHeader: ByteArray? = null,
        command: ByteArray
    ): ByteArray {
        val titleLog = if (title.isNullOrBlank()) "" else " $title: "
        val logPrefix = "[$fromMethod - writeData]$titleLog"

        if (commandHeader != null) {
            val writePayload= command.copyOfRange(commandHeader.size, command.size)
            val writePayLoadLogs = if(writePayload.isNotEmpty()) {
                "${writePayload.hexString()} (${writePayload.size}) ${getPluralBytes(writePayload.size)}"
            } else {
                0
            }
            Timber.i(
                "$logPrefix Write Characteristics - Command header: ${commandHeader.hexString()} " +
                        "(${commandHeader.size}) ${getPluralBytes(commandHeader.size)} | payload: $writePayLoadLogs"
            )
            val response = writeData(command)
            Timber.i(
                "$logPrefix Write Characteristics - Response ${getReadWriteResponseLogs(commandHeader, response)}"
            )
            return response
        }

        Timber.i(
            "$logPrefix Write Characteristics - Command: ${command.hexString()} " +
                    "(${command.size}) ${getPluralBytes(command.size)}"
        )
        val response = writeData(command)
        Timber.i(
            "$logPrefix Write Characteristics - Response: ${response.hexString()} " +
                    "(${response.size}) ${getPluralBytes(response.size)}"
        )
        return response
    }

    /**
     * Two-stage read. The first packet is a size packet: when it is at least as long as the header
     * and has at least four bytes, bytes 1–3 hold the payload length, least significant byte
     * first. Example: 2C 01 00 is reversed to 00 01 2C and decoded as 300, so readData(300) then
     * reads 15 packets.
     */
    private suspend fun readData(
        fromMethod: String,
        title: String = "",
        commandHeader: ByteArray
    ): ByteArray {
        val titleLog = if (title.isNullOrBlank()) "" else " $title: "
        val logPrefix = "[$fromMethod - readData]$titleLog"

        Timber.i("$logPrefix Read Characteristics - Reading for payload...")

        val readResponse = readCharacteristic()
        val payloadSize = if (readResponse.size >= commandHeader.size) {
            readResponse.copyOfRange(1, 4)
        } else {
            byteArrayOf()
        }
        val payloadSizeReverse =
            if (payloadSize.isNotEmpty()) payloadSize.reversedArray() else byteArrayOf()
        val formattedSize = if (payloadSizeReverse.isNotEmpty()) payloadSizeReverse.toInt() else 0
        Timber.i(
            "$logPrefix Read Characteristics - Response payload: ${readResponse.hexString()} " +
                    "| size: ${if(payloadSize.isNotEmpty()) payloadSize.hexString() else 0} " +
                    "| reversed: ${if(payloadSizeReverse.isNotEmpty()) payloadSizeReverse.hexString() else 0} " +
                    "| formatted: $formattedSize"
        )

        // toInt reads three unsigned bytes, so the value is never negative. This check only
        // catches a zero length or a size packet that was too short.
        if (formattedSize <= 0) {
            Timber.i("$logPrefix Read Characteristics - No payload to read. Something wrong with device.")
            return byteArrayOf()
        }

        Timber.i(
            "$logPrefix Read Characteristics - Reading with payload size $formattedSize..."
        )

        val response = readData(formattedSize)
        Timber.i(
            "$logPrefix Read Characteristics - Response ${getReadWriteResponseLogs(
                commandHeader,
                response
            )}"
        )
        return response
    }

    // Big-endian 3-byte unsigned value
    private fun ByteArray.toInt(): Int {
        // Example: 00 01 2C gives 0x2C or (0x01 shl 8) = 300, plus 0 shl 16. Indexes 0–2 must
        // exist, and the only caller passes a three-byte array.
        val value = this[2].toUnsignedInt() or (this[1].toUnsignedInt() shl 8)
        return (this[0].toUnsignedInt() shl 16) or value
    }

    /**
     * When the response starts with the command header, only that header is labelled header and
     * the rest is labelled payload. When the response is as long as the header but starts
     * differently, the whole response is labelled header with no payload part. A shorter response
     * is shown whole, or as 0 when empty.
     */
    private fun getReadWriteResponseLogs(commandHeader: ByteArray, response: ByteArray): String {
        var formattedResponse = response
        return if (response.size >= commandHeader.size) {
            val responseHeader =
                response.copyOfRange(0, commandHeader.size)
            val responsePayload =
                response.copyOfRange(commandHeader.size, response.size)
            var payloadLog = ""
            if (responseHeader.contentEquals(commandHeader)) {
                formattedResponse = responseHeader
                payloadLog = "| payload: ${
                    if(responsePayload.isNotEmpty()) {
                        "${responsePayload.hexString()} (${responsePayload.size}) ${getPluralBytes(responsePayload.size)}"
                    } else {
                        0
                    }
                }"
            }
            "header: ${formattedResponse.hexString()} (${formattedResponse.size}) " +
                    "${getPluralBytes(formattedResponse.size)} $payloadLog"
        } else {
            "Response: ${if(response.isNotEmpty()) {
                "${response.hexString()} (${response.size}) ${getPluralBytes(response.size)}"
            } else {
                0
            }}"
        }
    }

    /**
     * Only a size of exactly one is singular; zero also uses bytes.
     */
    private fun getPluralBytes(size: Int): String {
        return if (size == 1) "byte" else "bytes"
    }

    /**
     * A command of up to MAX_DATA_SIZE bytes goes out in one write, and its response is returned.
     * A longer one is split by getWriteBytes, and each packet's response is appended to a buffer
     * of command.size bytes; a 45-byte command goes out as 20, 20 and 5 bytes. If the responses
     * add up to more than command.size, put throws BufferOverflowException; if they add up to
     * less, the tail stays zero.
     */
    private suspend fun writeData(command: ByteArray): ByteArray {
        try {
            if (command.size <= MAX_DATA_SIZE) {
                return writeCharacteristic(command)
            } else {
                val commands = getWriteBytes(command)
                val buffer = ByteBuffer.allocate(command.size)
                commands.forEach {
                    buffer.put(writeCharacteristic(it))
                }
                return buffer.array()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Reads as many packets as getNumberPackets gives for length and joins them in a buffer of
     * exactly length bytes, so 45 bytes means three reads. Packets totalling more than length make
     * put throw, and a short total leaves trailing zeros.
     */
    private suspend fun readData(length: Int): ByteArray {
        val buffer = ByteBuffer.allocate(length)
        try {
            if (length <= MAX_DATA_SIZE) {
                buffer.put(readCharacteristic())
            } else {
                for (i in 0 until getNumberPackets(length)) {
                    buffer.put(readCharacteristic())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return buffer.array()
    }

    /**
     * Every write is followed by a 20 ms pause, so consecutive packets and any following read are
     * spaced at least that far apart.
     */
    private suspend fun writeCharacteristic(data: ByteArray): ByteArray {
        val response = write(chUuid, writeChUuid, data)
        delay(20)
        return response;
    }

    /**
     * The same 20 ms pause follows each read, so a read of n packets takes at least n × 20 ms.
     */
    private suspend fun readCharacteristic(): ByteArray {
        val response = read(chUuid, readChUuid)
        delay(20)
        return response;
    }

    /**
     * Slices the array into consecutive chunks of MAX_DATA_SIZE, with a shorter last chunk: 45
     * bytes become [0,20), [20,40) and [40,45). An empty array gives an empty list, even though
     * getNumberPackets would report one packet.
     */
    private fun getWriteBytes(byteArray: ByteArray): List<ByteArray> {
        val byteList = mutableListOf<ByteArray>()
        var bytesRemaining = byteArray.size
        var index = 0
        if (byteArray.isNotEmpty()) {
            for (i in 0 until getNumberPackets(byteArray.size)) {
                val indexToSplitAt = if (bytesRemaining > MAX_DATA_SIZE) {
                    MAX_DATA_SIZE
                } else {
                    bytesRemaining
                }
                bytesRemaining -= indexToSplitAt
                byteList.add(byteArray.copyOfRange(index, index + indexToSplitAt))
                index += indexToSplitAt
            }
        }
        return byteList;
    }

    /**
     * Ceiling division of size by MAX_DATA_SIZE: 40 gives 2 and 41 gives 3. Any size up to
     * MAX_DATA_SIZE, including 0, gives 1.
     */
    private fun getNumberPackets(size: Int): Int {
        return if (size > MAX_DATA_SIZE) {
            val remainder = size % MAX_DATA_SIZE
            if (remainder == 0) {
                abs(size / MAX_DATA_SIZE)
            } else {
                abs(size / MAX_DATA_SIZE + 1)
            }
        } else {
            1
        }
    }
    //endregion

    //region onDestroy
    fun onDestroy() {
        // Cancels both observers so later events no longer update state or channels. It does not
        // disconnect or close the two channels.
        connectObserverJob?.cancel()
        connectObserverJob = null
        notificationObserverJob?.cancel()
        notificationObserverJob = null
    }
    //endregion

    companion object {
        /**
         * Largest number of bytes sent or expected in one characteristic operation. It sets the
         * chunking in writeData, readData, getWriteBytes and getNumberPackets.
         */
        private const val MAX_DATA_SIZE = 20
        /**
         * Default memory slot for every profile and game-profile command that is not given another
         * slot.
         */
        private const val MEMORY_SLOT_INDEX = 1
    }
}
