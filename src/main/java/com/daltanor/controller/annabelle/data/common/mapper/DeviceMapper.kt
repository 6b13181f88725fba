/*
 * Turns a raw integer connect-mode id into the matching SidedDeviceConnectMode by comparing it
 * against each constant's modeId.
 */
package com.daltanor.controller.annabelle.data.common.mapper

import android.content.Context

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceMapper @Inject constructor(private val context: Context) {

    /**
     * Any id that matches no known modeId falls back to ONE_SIDED, so callers always get a valid
     * mode.
     */
    fun mapSideDeviceConnectMode(connectMode: Int): SidedDeviceConnectMode {
        return when {
            connectMode == SidedDeviceConnectMode.ONE_SIDED.modeId -> SidedDeviceConnectMode.ONE_SIDED
            connectMode == SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED.modeId -> SidedDeviceConnectMode.TWO_SIDED_ONE_CONNECTED
            connectMode == SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED.modeId -> SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED
            else -> SidedDeviceConnectMode.ONE_SIDED
        }
    }
}
