/*
 * Declares the device contract: scanning, connecting, saving and disconnecting devices, querying
 * sided-device firmware status, and getting or setting the device mode. Connection and
 * sided-device changes are published through conflated broadcast channels, so each subscriber sees
 * only the latest value. Calls that can fail return Result, while simpler queries return plain or
 * nullable values.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.common.Result
import com.daltanor.common.model.ConnectionState
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.model.SideConfigFwInfo
import com.daltanor.controller.annabelle.presentation.model.device.Device
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

interface DeviceInteractor {
    /**
     * Because the channel is conflated, a late subscriber first receives the most recent state,
     * and unread older values are overwritten.
     */
    fun getConnectionState(): ConflatedBroadcastChannel<ConnectionState>
    fun getSidedDeviceConnectMode(): ConflatedBroadcastChannel<SidedDeviceConnectMode>
    fun getSidedDeviceSide(): ConflatedBroadcastChannel<SidedDevice>
    fun getSidedFwStatusMode(): ConflatedBroadcastChannel<SidedDeviceMode>
    val sidedDeviceSideFw: ConflatedBroadcastChannel<SidedDeviceMode> get() = getSidedFwStatusMode()

    suspend fun resetDevice(): Boolean
    suspend fun scanDevices(): Result<List<Device>>
    suspend fun scanDfuDevice(address: String): Result<Device>
    /**
     * Both parameters have defaults, so connect() can be called with no arguments. It returns a
     * list even when a single device is passed.
     */
    suspend fun connect(
        device: Device? = null, isBtConnect: Boolean = false
    ): Result<List<Device>>

    suspend fun getSidedDevice(fromCache: Boolean = false): SidedDevice?
    suspend fun getSidedConnectMode(): SidedDeviceConnectMode
    suspend fun hasPairedDevices(): Boolean
    suspend fun hasConnectedDevices(): Boolean
    fun isConnected(): Boolean
    suspend fun save(device: Device)
    suspend fun disconnect()
    suspend fun setDfuMode(): Result<SideConfigFwInfo>
    suspend fun getSidedFwStatus(
        sided: SidedDevice? = null, fromCache: Boolean = false
    ): Result<SidedDeviceMode>

    /**
     * forced = true reads the sides from the controller rather than from the stored copy.
     */
    suspend fun getSidedFwStatus(forced: Boolean): Result<SidedDeviceMode> = getSidedFwStatus(fromCache = !forced)

    /**
     * A call with a non-null SidedDevice and no fromCache argument resolves to this overload,
     * because it needs no default values. It returns SidedDeviceMode directly rather than a
     * Result.
     */
    suspend fun getSidedFwStatus(sided: SidedDevice): SidedDeviceMode
    suspend fun setDeviceMode(mode: DeviceMode)
    suspend fun getDeviceMode(): DeviceMode

}
