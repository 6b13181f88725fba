/*
 * Coordinates a Bluetooth controller made of a left and a right side: it connects to a device,
 * keeps the active device in a local database, reports connection and side status, and prepares
 * firmware updates. At construction, two background observers subscribe to the BLE repository's
 * broadcast channels, save incoming side data to the database and republish it on four conflated
 * channels, which callers read through the getters. connect finds a Bluetooth-connected device
 * with a retrying lookup, matches it against the database and hands it to bleConnect, which opens
 * the link, marks the device active and enables notifications. Firmware status compares each
 * side's version with Constant.FIRMWARE_VERSION, and setDfuMode combines that status with battery
 * level and the bundled firmware files to switch one side into DFU mode.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.base.data.common.Version
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtRepository
import com.daltanor.common.Result
import com.daltanor.common.error.CommonError
import com.daltanor.common.model.ConnectionState
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleDeviceRepositoryImpl
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository
import com.daltanor.controller.annabelle.data.common.constant.Constant
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceSide
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.presentation.model.SideConfigFwInfo
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import timber.log.Timber

/**
 * A single instance is expected, so the four channels and the connect flag below are shared by
 * every caller of the interactor.
 */
@Singleton
class DeviceInteractorImpl(
    private val deviceMapper: DeviceMapper,
    private val bleDeviceMapper: BleDeviceMapper,
    private val fwDataMapper: FwDataMapper,
    private val dbDeviceRepository: DbDeviceRepository,
    private val bleScannerRepository: BleScannerRepository,
    private val btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider
) : DeviceInteractor {
    /**
     * The provider is cast to the concrete repository because its channels and side-device calls
     * are used directly; construction throws ClassCastException if any other BleDeviceProvider
     * implementation is injected.
     */
    internal val bleDeviceRepository: BleDeviceRepositoryImpl = bleDeviceProvider as BleDeviceRepositoryImpl
    /**
     * Guards connect against overlapping runs. connect sets it before the retrying lookup, and
     * every return path of connect and bleConnect sets it back to false.
     */
    private var hasConnectProcess: Boolean = false
    /**
     * Conflated broadcast channels keep only the latest value, and each new subscriber first
     * receives that value. A late UI subscriber therefore still sees the current state without any
     * replay logic here.
     */
    private val bleConnectionStateChannel: ConflatedBroadcastChannel<ConnectionState> = ConflatedBroadcastChannel()
    /**
     * Carries the side data from each side-status notification, after it has been saved to the
     * database.
     */
    private val bleSidedDeviceSideChannel: ConflatedBroadcastChannel<SidedDevice> = ConflatedBroadcastChannel()
    /**
     * Carries the recomputed firmware update mode, sent only when a firmware notification changed
     * a stored version.
     */
    private val bleSidedDeviceSideFwChannel: ConflatedBroadcastChannel<SidedDeviceMode> = ConflatedBroadcastChannel()
    /**
     * Carries the connect mode mapped from the same side-status notification that feeds
     * bleSidedDeviceSideChannel.
     */
    private val bleSidedDeviceConnectChannel: ConflatedBroadcastChannel<SidedDeviceConnectMode> = ConflatedBroadcastChannel()

    /**
     * The observers start in the constructor, so notifications are forwarded from the moment the
     * singleton exists, even before anyone calls connect.
     */
    init {
        connectionStateObserver()
        sidedDeviceStatusObserver()
    }

    private fun connectionStateObserver() {
        // GlobalScope ties this loop to the process rather than to this object. It runs until the
        // repository's channel closes, and the finally block releases the subscription when it
        // ends or is cancelled.
        GlobalScope.launch(Dispatchers.Default) {
            val channel = bleDeviceRepository.connectionStateListener.openSubscription()
            try {
                for (data in channel) {
                    // offer never suspends on a conflated channel. If states arrive faster than
                    // subscribers read them, only the newest one is kept.
                    bleConnectionStateChannel.offer(data)
                }
            } finally {
                channel.cancel()
            }
        }
    }

    private fun sidedDeviceStatusObserver() {
        GlobalScope.launch(Dispatchers.Default) {
            // Each notification is saved before it is broadcast, so a subscriber reacting to the
            // side channel already finds the new data in the database.
            val channel = bleDeviceRepository.sidedDeviceSideStatus.openSubscription()
            try {
                for (data in channel) {
                    Timber.i("[sidedDeviceStatusObserver] Device: Received side device notification status! - side info: ${data.sided}")
                    // save swallows database errors, so a failed write is only logged and the loop
                    // keeps forwarding later notifications.
                    save(data)
                    bleSidedDeviceSideChannel.offer(data.sided)
                    // The raw connect mode number is turned into a SidedDeviceConnectMode before
                    // publishing, so subscribers never deal with the numeric form.
                    bleSidedDeviceConnectChannel.offer(deviceMapper.mapSideDeviceConnectMode(data.sided.connectMode))
                }
            } finally {
                channel.cancel()
            }
        }

        GlobalScope.launch(Dispatchers.Default) {
            // A second, independent subscription handles firmware notifications. It updates the
            // stored per-side versions of the active device and tells the UI when they changed.
            val channel = bleDeviceRepository.sidedDeviceSideFwStatus.openSubscription()
            try {
                for (data in channel) {
                    Timber.i("[sidedDeviceStatusObserver] Device: Received side device firmware notification status!")
                    // Without an active device in the database there is nothing to update, and the
                    // notification is dropped silently.
                    val device: Device? = dbDeviceRepository.getActive()
                    if (device != null) {
                        var hasUpdates = false
                        // Used in two ways: as the fallback when the database has no version for a
                        // side, and as the value the else branch compares reported versions
                        // against.
                        val latestFwVersion = bleDeviceMapper.toFwVersion()

                        // update side device firmware version to db
                        val dbLeftFwVersion = if (device.sided.leftFwVersion.isNullOrBlank()) latestFwVersion else device.sided.leftFwVersion
                        // Blank database values are replaced by latestFwVersion only for the
                        // comparisons below; nothing is written back unless a branch sets
                        // hasUpdates.
                        val dbRightFwVersion: String = if (device.sided.rightFwVersion.isNullOrBlank()) latestFwVersion else device.sided.rightFwVersion
                        val sidedLeftFwVersion = data.sided.leftFwVersion
                        val sidedRightFwVersion = data.sided.rightFwVersion

                        Timber.i("[sidedDeviceStatusObserver] Device: Side device firmware notification. Latest - ${Constant.FIRMWARE_VERSION} | Device - left: ${sidedLeftFwVersion}, right: $sidedRightFwVersion | DB - left: $dbLeftFwVersion, right: $dbRightFwVersion ")

                        // When both sides report Constant.FIRMWARE_VERSION, each database value
                        // that differs is overwritten with it. For example, a database left of 1.0
                        // and right of 2.0, with both sides reporting 2.0 as the constant, gives a
                        // left-only write and one save.
                        if (// latest fw is same as device fw
                            sidedLeftFwVersion == Constant.FIRMWARE_VERSION &&
                            sidedRightFwVersion == Constant.FIRMWARE_VERSION
                        ) {
                            // check both sided fw version
                            if (dbLeftFwVersion != sidedLeftFwVersion) {
                                device.sided.leftFwVersion = sidedLeftFwVersion
                                hasUpdates = true
                            }
                            if (dbRightFwVersion != sidedRightFwVersion) {
                                device.sided.rightFwVersion = sidedRightFwVersion
                                hasUpdates = true
                            }
                        } else {
                            // latest fw is different from device fw
                            // check left sided fw version
                            if (!sidedLeftFwVersion.isNullOrBlank() &&
                                sidedLeftFwVersion != latestFwVersion
                            ) {
                                device.sided.leftFwVersion = sidedLeftFwVersion
                                hasUpdates = true
                            }

                            // check right sided fw version
                            if (!sidedRightFwVersion.isNullOrBlank() &&
                                sidedRightFwVersion != latestFwVersion
                            ) {
                                device.sided.rightFwVersion = sidedRightFwVersion
                                hasUpdates = true
                            }
                        }

                        // sided device fw version update
                        if (hasUpdates) {
                            // update database
                            save(device)
                            Timber.i("[sidedDeviceStatusObserver] Device: Sided device firmware version updated to DB. - left: ${device.sided.leftFwVersion} | right: ${device.sided.rightFwVersion}")

                            // update ui
                            val value: SidedDeviceMode = getSidedFwStatus(device.sided)
                            bleSidedDeviceSideFwChannel.offer(value)
                        }
                    }
                }
            } finally {
                channel.cancel()
            }
        }
    }

    override suspend fun hasPairedDevices(): Boolean {
        // The answer comes straight from the scanner repository; nothing is cached here.
        return bleScannerRepository.hasPairedDevices()
    }

    override suspend fun hasConnectedDevices(): Boolean {
        // Uses the full retry schedule, so this call can wait several seconds before answering. If
        // the final attempt throws, the exception reaches the caller.
        val result = retryGetConnectedDevice()
        return result is Result.Success
    }

    /**
     * An explicit device bypasses the busy flag and the lookup and goes straight to bleConnect. A
     * null device means: connect to whatever is currently Bluetooth-connected.
     */
    override suspend fun connect(device: Device?, isBtConnect: Boolean): Result<List<Device>> {
        // check existing process connection
        if (hasConnectProcess) {
            // A second call made while a lookup is running is rejected with a generic error
            // instead of queuing behind it.
            val error = "Can't continue coz there's an existing connection process."
            return Result.Error(CommonError.GenericError(error))
        }
        // continue to preferred paired selected device
        if (device != null) {
            return bleConnect(device)
        }

        // set connection process to true
        hasConnectProcess = true

        // get the latest device BT connection
        val connectedResult = try {
            retryGetConnectedDevice()
        } catch (e: Exception) {
            // set connection process to false
            hasConnectProcess = false
            throw e
        }
        return if (connectedResult is Result.Success<Device>) {
            val connectedDevice = connectedResult.data
            // The connected device is matched to a stored record by its address.
            val dbDevice = dbDeviceRepository.get(connectedDevice.address)

            // paired but not in DB
            if (dbDevice == null) {
                // A device that is connected but not yet stored is connected as-is; bleConnect
                // then records it as active.
                bleConnect(connectedDevice)
            } else if (isBtConnect || !bleDeviceRepository.isConnected()) {
                // A reconnect is forced when the caller asks for a Bluetooth connect or the BLE
                // link is down, and it uses the stored record rather than the scanned one.
                bleConnect(dbDevice)
            } else {
                // already connected, only mark it as active
                dbDeviceRepository.setActive(dbDevice)

                // set connection process to false
                hasConnectProcess = false

                Result.Success(listOf(dbDevice))
            }
        } else {
            // set connection process to false
            hasConnectProcess = false

            // check if there are no saved devices at all
            val dbDevices = dbDeviceRepository.getAll()
            // An empty database is reported as NoAppPairedDevices. Otherwise the lookup's own
            // error, such as NoBtConnectedDevices, is passed through unchanged.
            if (dbDevices.isEmpty()) {
                Result.Error(CommonError.NoAppPairedDevices())
            } else {
                connectedResult as Result.Error
            }
        }
    }

    /**
     * Each step depends on the one before it: the link must be open before the device is marked
     * active, and notifications are enabled last on the open link. Any exception in any step
     * becomes ConnectDeviceFailed and clears the busy flag.
     */
    private suspend fun bleConnect(connectedDevice: Device): Result<List<Device>> {
        try {
            // connect the device
            Timber.i("[connect] Device: Connecting to device MAC address ${connectedDevice.address}...")
            // The repository's connect is run on the main dispatcher; the calling coroutine
            // suspends until it returns or throws.
            withContext(Dispatchers.Main) {
                connectBleDevice(connectedDevice)
            }
            Timber.i("[connect] Device: Connected to device MAC address ${connectedDevice.address}")

            // store the connected device as the active one in the db
            dbDeviceRepository.getAndSetActive(connectedDevice)

            // enable the device notifications
            bleDeviceRepository.setNotification()
            Timber.i("[connect] Device: Notification enabled!")

            // set connection process to false
            hasConnectProcess = false

            // The list always holds exactly the one device that was connected.
            return Result.Success(listOf(connectedDevice))
        } catch (e: Exception) {
            e.printStackTrace()

            // set connection process to false
            hasConnectProcess = false

            return Result.Error(CommonError.ConnectDeviceFailed())
        }
    }

    /**
     *  tries attempts + 1 times in the loop, then makes one final attempt.
     *  the delay before each loop attempt is attempt index × 1.35 × delay,
     *  with the defaults: 0, 1350, 2700, 4050, 5400 MS.
     */
    private suspend fun retryGetConnectedDevice(attempts: Int = 4, delay: Long = 1000L): Result<Device> {
        for (i in 0..attempts) {
            try {
                // The multiplier grows linearly with the attempt index, not exponentially. Attempt
                // 2 with the default delay computes 2 × 1.35 × 1000 = 2700 ms.
                val finalDelay = (i * 1.35 * delay).toLong()
                Timber.i("[retryGetConnectedDevice] Get Connected Devices - Retrying with delay ${finalDelay}MS (${i} x 1.35 x $delay)...")
                kotlinx.coroutines.delay(finalDelay)
                val result = getConnectedDevice()
                if (result is Result.Success) {
                    // stop retrying on the first success
                    Timber.i("[retryGetConnectedDevice] Get Connected Devices - Retrying success!")
                    return result
                }
                Timber.i("[retryGetConnectedDevice] Get Connected Devices - Retrying failed!")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // check if it has reach the final block of code and attempt
            if (i == attempts) break
        }
        // Control reaches this point only after every loop attempt has failed.
        try {
            // reach the final block of code after all failed attempts
            Timber.i("[retryGetConnectedDevice] Get Connected Devices - Retry final attempt: ${attempts + 1}")
            return getConnectedDevice()
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike the loop attempts, a failure on the final attempt is rethrown, so callers
            // such as connect must be ready for an exception as well as a Result.Error.
            throw e
        }
    }

    private suspend fun getConnectedDevice(): Result<Device> {
        Timber.i("[getConnectedDevice] Device: Checking for connected devices...")
        // Only the scanner's list of devices currently connected at the Bluetooth level is
        // checked, not the database.
        val connectedDevices = bleScannerRepository.getConnectedDevices()

        // check if no connected active device
        if (connectedDevices.isEmpty()) {
            Timber.i("[getConnectedDevice] Device: No connected devices.")
            return Result.Error(CommonError.NoBtConnectedDevices())
        }

        // When several devices are connected, they are only logged; the first entry of the list is
        // still the one used.
        if (connectedDevices.size > 1) {
            Timber.i("[getConnectedDevice] Device: Found multiple connected devices. size: ${connectedDevices.size}, devices: $connectedDevices")
        } else {
            Timber.i("[getConnectedDevice] Device: Found 1 connected device. ${connectedDevices[0]}")
        }

        // TODO: we only handle connect to 1st connected device
        return Result.Success(connectedDevices[0])
    }

    override fun isConnected(): Boolean {
        return bleDeviceRepository.isConnected()
    }

    override suspend fun resetDevice(): Boolean {
        // The boolean hides the cause of a failure; the exception is only printed.
        return try {
            withContext(Dispatchers.Main) {
                resetControllerProfile()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun scanDevices(): Result<List<Device>> {
        // The scan result and its error type come unchanged from the scanner repository.
        return bleScannerRepository.scan()
    }

    override suspend fun scanDfuDevice(address: String): Result<Device> {
        // The address is passed through as given; the scanner repository decides how a device in
        // DFU mode is found.
        return bleScannerRepository.scanDfuDevice(address)
    }

    override suspend fun save(device: Device) {
        try {
            // Every failure is caught and printed, so callers, including both observers, never see
            // a database error from this method.
            dbDeviceRepository.save(device)
            Timber.i("[save] Device: Device has been updated to DB - device: $device | sided: ${device.sided}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun getSidedConnectMode(): SidedDeviceConnectMode {
        // The mode is read from the live BLE side device, not from the database copy.
        return deviceMapper.mapSideDeviceConnectMode(bleDeviceRepository.getSidedDevice().connectMode)
    }

    override fun getConnectionState(): ConflatedBroadcastChannel<ConnectionState> {
        // All four getters return the shared channel itself. Each caller opens its own
        // subscription and receives the latest value first.
        return bleConnectionStateChannel
    }

    override fun getSidedDeviceSide(): ConflatedBroadcastChannel<SidedDevice> {
        return bleSidedDeviceSideChannel
    }

    override fun getSidedFwStatusMode(): ConflatedBroadcastChannel<SidedDeviceMode> {
        return bleSidedDeviceSideFwChannel
    }

    override fun getSidedDeviceConnectMode(): ConflatedBroadcastChannel<SidedDeviceConnectMode> {
        return bleSidedDeviceConnectChannel
    }

    override suspend fun getSidedDevice(fromCache: Boolean): SidedDevice? {
        // Without an active device, both the cached and the live path return null.
        val device = dbDeviceRepository.getActive() ?: return null

        // In cache mode, the values stored by the last refresh or notification are returned
        // without any Bluetooth traffic.
        if (fromCache) {
            Timber.i("[getSidedDevice] Device: DB sided - ${device.sided}")
            return device.sided
        }

        // update sided BT service data
        device.sided = withContext(Dispatchers.Main) {
            readSidedDevice()
        }

        // update sided firmware version
        val result: List<String> = withContext(Dispatchers.Main) {
            readFwVersions()
        }
        // Versions are copied only when both are present, index 0 for left and 1 for right. An
        // empty or one-entry list keeps whatever versions the fresh read carried.
        if (result.size > 1) { // list can be empty / 1
            device.sided.leftFwVersion = result[0]
            device.sided.rightFwVersion = result[1]
        }

        // save new data to db
        withContext(Dispatchers.Default) {
            saveSidedDevice(device)
        }

        Timber.i("[getSidedDevice] Device: sided - ${device.sided}")
        return device.sided
    }

    // for OTA implementation
    override suspend fun setDfuMode(): Result<SideConfigFwInfo> {
        // Every step below that fails returns an error right away, before the controller is
        // switched into DFU mode; any exception thrown on the way becomes a GenericError whose
        // message contains it.
        return try {
            // get active device
            val device = dbDeviceRepository.getActive()
            if (device == null) {
                val err = "No active device."
                Timber.i("[setDfuMode] Firmware Update: $err")
                return Result.Error(CommonError.GenericError(err))
            }

            // get side configuration to update
            val checkGetSidedFwStatusResult = getSidedFwStatus()
            if (checkGetSidedFwStatusResult is Result.Error) {
                return Result.Error(checkGetSidedFwStatusResult.error)
            }
            // dfuId says which sides need an update: LEFT, RIGHT or BOTH. NONE, or any other
            // value, ends in the error branch below.
            val sidedModeToUpdate = (checkGetSidedFwStatusResult as Result.Success).data.dfuId

            // get sided BT device
            val sided: SidedDevice = withContext(Dispatchers.Main) {
                readSidedDeviceForDfu()
            }
            var currentSideId: Int
            // Chooses the single side to flash on this call. With BOTH, the non-master side goes
            // first; for example, a LEFT master gives currentSideId RIGHT now and nextSideId LEFT
            // afterwards.
            when (sidedModeToUpdate) {
                SidedDeviceMode.LEFT.dfuId -> {
                    currentSideId = SidedDeviceSide.LEFT.sideId
                }

                SidedDeviceMode.RIGHT.dfuId -> {
                    currentSideId = SidedDeviceSide.RIGHT.sideId
                }

                SidedDeviceMode.BOTH.dfuId -> {
                    // update the side that is not the master first
                    Timber.i("[setDfuMode] Firmware Update: Side device master value (Master) is ${getSideConfig(sided.master)} (${sided.master}) ")
                    when (sided.master) {
                        SidedDeviceSide.LEFT.sideId -> {
                            currentSideId = SidedDeviceSide.RIGHT.sideId
                        }

                        SidedDeviceSide.RIGHT.sideId -> {
                            currentSideId = SidedDeviceSide.LEFT.sideId
                        }

                        else -> {
                            val err = "Invalid side device master (Master) value. It should be 0 (Left) or 1 (Right)"
                            Timber.i("[setDfuMode] Firmware Update: $err")
                            return Result.Error(CommonError.GenericError(err))
                        }
                    }
                }

                else -> {
                    val err = "No side device specified or not connected. It should be 1 (LEFT) or 2 (RIGHT) or 3 (BOTH) but current side ID is $sidedModeToUpdate"
                    Timber.i("[setDfuMode] Firmware Update: $err")
                    return Result.Error(CommonError.GenericError(err))
                }
            }

            // check sided device battery status
            val level: Int = when (currentSideId) {
                SidedDeviceSide.LEFT.sideId -> {
                    sided.leftBatteryLevel
                }

                SidedDeviceSide.RIGHT.sideId -> {
                    sided.rightBatteryLevel
                }

                else -> {
                    // TODO: currently this part won't execute, coz it returns earlier but need to find how to refactor it
                    0
                }
            }
            Timber.i("[setDfuMode] Firmware Update: Side device battery status. - left: ${device.sided.leftBatteryLevel} | right: ${device.sided.rightBatteryLevel}")
            // A level below 30 blocks the update: 29 is rejected, while 30 passes.
            if (level < 30) {
                val err = "${getSideConfig(currentSideId)} side device has insufficient battery. - level: $level"
                Timber.i("[setDfuMode] Firmware Update: $err")
                // display error battery level
                return Result.Error(CommonError.InsufficientDeviceBattery())
            }

            // get firmware file for OTA
            val fwFiles = fwDataMapper.getFwFiles()
            if (fwFiles.isEmpty()) {
                val err = "No firmware files in assets folder."
                Timber.i("[setDfuMode] Firmware Update: $err")
                return Result.Error(CommonError.GenericError(err))
            }

            // get file according to current side configuration
            val fwFile = fwFiles[currentSideId]

            // check if file size is valid
            if (fwFile.fileSize == 0L) {
                val err = "${getSideConfig(currentSideId)} side firmware file is corrupted!"
                Timber.i("[setDfuMode] Firmware Update: $err")
                return Result.Error(CommonError.GenericError(err))
            }
            Timber.i("[setDfuMode] Firmware Update: ${getSideConfig(currentSideId)} side firmware file. - name: ${fwFile.fileName} | file: ${fwFile.file}")

            // get exact side configuration mac address
            val currentMacAddress: String = when (currentSideId) {
                SidedDeviceSide.LEFT.sideId -> {
                    device.sided.leftAddress
                }

                SidedDeviceSide.RIGHT.sideId -> {
                    device.sided.rightAddress
                }

                else -> {
                    // TODO: currently this part won't execute, coz it returns earlier but need to find how to refactor it
                    ""
                }
            }
            Timber.i("[setDfuMode] Firmware Update: MAC addresses - left: ${device.sided.leftAddress} | right: ${device.sided.rightAddress}")
            if (currentMacAddress.isNullOrBlank()) {
                val err = "Current ${getSideConfig(currentSideId)} MAC address is empty or null."
                Timber.i("[setDfuMode] Firmware Update: $err")
                return Result.Error(CommonError.GenericError(err))
            }

            // get bluetooth device
            val btDevice = btRepository.getDfuDevice(currentMacAddress)
            if (btDevice == null) {
                val err = "Bluetooth DFU device for $currentMacAddress is null."
                Timber.i("[setDfuMode] Firmware Update: $err")
                return Result.Error(CommonError.GenericError(err))
            }

            // get firmware file DFU mode address
            Timber.i("[setDfuMode] Firmware Update: DFU Mac address (${currentMacAddress}) of ${getSideConfig(currentSideId)} side is ${btDevice.address}")

            // get next side configuration to update
            val nextSideId: Int =
                if (SidedDeviceMode.BOTH.dfuId == sidedModeToUpdate) {
                    if (currentSideId == SidedDeviceSide.LEFT.sideId) {
                        SidedDeviceSide.RIGHT.sideId
                    } else {
                        SidedDeviceSide.LEFT.sideId
                    }
                } else {
                    -1
                }
            Timber.i("[setDfuMode] Firmware Update: Side device to update - current: ${getSideConfig(currentSideId)} ($currentSideId) | next: ${getSideConfig(nextSideId)} ($nextSideId)")

            // switch to DFU mode
            val dfuMode = when (currentSideId) {
                SidedDeviceSide.LEFT.sideId -> {
                    SidedDeviceMode.LEFT.dfuId
                }

                SidedDeviceSide.RIGHT.sideId -> {
                    SidedDeviceMode.RIGHT.dfuId
                }

                else -> {
                    SidedDeviceMode.BOTH.dfuId
                }
            }
            withContext(Dispatchers.Main) {
                sendDfuMode(dfuMode)
            }

            // scan for the current side device to get in DFU mode
            kotlinx.coroutines.delay(500L)
            val result = bleScannerRepository.scanDfuDevice(btDevice.address)
            if (result is Result.Error) {
                return Result.Error(result.error)
            }

            // return UI data
            val sideConfigFwInfo = SideConfigFwInfo()
            sideConfigFwInfo.sideForUpdate = currentSideId
            sideConfigFwInfo.sideModeForUpdate = sidedModeToUpdate
            sideConfigFwInfo.nextSideForUpdate = nextSideId
            sideConfigFwInfo.fwFile = fwFile
            sideConfigFwInfo.btDevice = btDevice
            Result.Success(sideConfigFwInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(CommonError.GenericError("There's an exception. - error: $e"))
        }
    }

    override suspend fun setDeviceMode(mode: DeviceMode) {
        bleDeviceRepository.setDeviceMode(mode)
    }

    override suspend fun getDeviceMode(): DeviceMode {
        return bleDeviceRepository.getDeviceMode()
    }

    override suspend fun getSidedFwStatus(sided: SidedDevice?, fromCache: Boolean): Result<SidedDeviceMode> {
        // check Bluetooth connection
        if (!bleDeviceRepository.isConnected()) {
            val err = "Device is disconnected!"
            Timber.i("[getSidedFwStatus] Firmware: $err")
            return Result.Error(CommonError.DeviceDisconnected())
        }

        // set current side controllers
        val currentSided: SidedDevice? = sided ?: getSidedDevice(fromCache)
        if (currentSided == null) {
            val err = "Side controller is NULL"
            return Result.Error(CommonError.GenericError(err))
        }

        // check if side controller's firmware is empty or invalid
        if (currentSided.leftFwVersion.isNullOrBlank() || currentSided.rightFwVersion.isNullOrBlank()) {
            val err = "Firmware versions are empty."
            return Result.Error(CommonError.GenericError(err))
        }

        return Result.Success(getSidedFwStatus(currentSided))
    }

    /**
     * Returns one of LEFT, RIGHT, BOTH or NONE from two outdated flags and the connect mode. For
     * example, TWO_SIDED_BOTH_CONNECTED with only the left side outdated gives LEFT.
     */
    override suspend fun getSidedFwStatus(sided: SidedDevice): SidedDeviceMode {
        // check current side firmware version
        val isLeftFirmwareOutdatedStatus = hasFwUpdate(SidedDeviceSide.LEFT.name, sided.leftFwVersion)
        val isRightFirmwareOutdatedStatus = hasFwUpdate(SidedDeviceSide.RIGHT.name, sided.rightFwVersion)
        return when (sided.connectMode) {
            // With one side connected, only the master side's version counts. A RIGHT master with
            // an outdated left version still gives NONE.
            SidedDeviceConnectMode.ONE_SIDED.modeId, SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED.modeId -> {
                when (sided.master) {
                    SidedDeviceSide.LEFT.sideId -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (ONE_SIDED / TWO_SIDED_ONE_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices but right device is not connected.")
                        if (isLeftFirmwareOutdatedStatus) SidedDeviceMode.LEFT else SidedDeviceMode.NONE
                    }

                    SidedDeviceSide.RIGHT.sideId -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (ONE_SIDED / TWO_SIDED_ONE_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices but left device is not connected.")
                        if (isRightFirmwareOutdatedStatus) SidedDeviceMode.RIGHT else SidedDeviceMode.NONE
                    }

                    else -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (ONE_SIDED / TWO_SIDED_ONE_CONNECTED - ${getSideConfigMaster(sided.master)}): Invalid side device master data..")
                        SidedDeviceMode.NONE
                    }
                }
            }

            SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED.modeId -> {
                // The order of the branches matters: the both-outdated case must be tested before
                // the single-side cases, or a both-outdated device would report only LEFT.
                when {
                    isLeftFirmwareOutdatedStatus && isRightFirmwareOutdatedStatus -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (TWO_SIDED_BOTH_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices and both firmware are outdated.")
                        SidedDeviceMode.BOTH
                    }

                    isLeftFirmwareOutdatedStatus -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (TWO_SIDED_BOTH_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices and left firmware is outdated.")
                        SidedDeviceMode.LEFT
                    }

                    isRightFirmwareOutdatedStatus -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (TWO_SIDED_BOTH_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices and right firmware is outdated.")
                        SidedDeviceMode.RIGHT
                    }

                    else -> {
                        Timber.i("[getSidedFwStatus] Firmware: Side pair status (TWO_SIDED_BOTH_CONNECTED - ${getSideConfigMaster(sided.master)}): Paired devices and both firmware are updated.")
                        SidedDeviceMode.NONE
                    }
                }
            }

            else -> {
                Timber.i("[getSidedFwStatus] Firmware: Side pair status (UNKNOWN - ${getSideConfigMaster(sided.master)}): Invalid side device master data.")
                SidedDeviceMode.NONE
            }
        }
    }

    /**
     * Used only to build log text.
     */
    private fun getSideConfigMaster(sideId: Int): String {
        return when (sideId) {
            SidedDeviceSide.LEFT.sideId -> "${SidedDeviceSide.LEFT} is Master"
            SidedDeviceSide.RIGHT.sideId -> "${SidedDeviceSide.RIGHT} is Master"
            else -> "UNKNOWN is Master"
        }
    }

    /**
     * Returns UNKNOWN for any id other than left or right, including the -1 used when there is no
     * next side.
     */
    private fun getSideConfig(sideId: Int): String {
        return when (sideId) {
            SidedDeviceSide.LEFT.sideId -> "${SidedDeviceSide.LEFT}"
            SidedDeviceSide.RIGHT.sideId -> "${SidedDeviceSide.RIGHT}"
            else -> "UNKNOWN"
        }
    }

    /**
     * A version counts as outdated only when Version.compareTo returns exactly -1 against the
     * latest version. Equal or newer versions return false.
     */
    private fun hasFwUpdate(fwVersionCurrent: String): Boolean {
        val fwVersionLatest = Constant.FIRMWARE_VERSION
        // A blank target version disables all update checks.
        if (fwVersionLatest.isBlank()) {
            return false
        }
        // its outdated if the current firmware version is lower than FIRMWARE_VERSION
        return try {
            val fwVersionLatestNormalized = Version(fwVersionLatest)
            val fwVersionCurrentNormalized = Version(fwVersionCurrent)
            val outdated = fwVersionCurrentNormalized.compareTo(fwVersionLatestNormalized) == -1
            Timber.i("[isFwOutdated] Firmware: Versions - latest: $fwVersionLatest | current: $fwVersionCurrent | outdated: $outdated")
            outdated
        } catch (e: Exception) {
            e.printStackTrace()
            // versions that can't be compared count as not outdated
            false
        }
    }

    /**
     * A missing or blank version never counts as outdated, so a side that reported nothing is
     * never scheduled for an update.
     */
    private fun hasFwUpdate(sidedSide: String, currentFwVersion: String?): Boolean {
        if (currentFwVersion.isNullOrBlank()) {
            return false
        }
        val outdated = hasFwUpdate(currentFwVersion)
        Timber.i("[hasFwUpdate] Firmware: Versions ($sidedSide) - latest: ${Constant.FIRMWARE_VERSION} | current: $currentFwVersion | outdated: $outdated")
        return outdated
    }

    /**
     * onDestroy runs before the link is closed, and the database, including the active device
     * marker, is left unchanged.
     */
    override suspend fun disconnect() {
        // close the Bluetooth connection; stored data in the database is left untouched
        bleDeviceRepository.onDestroy()
        return bleDeviceRepository.disconnect()
    }

}
