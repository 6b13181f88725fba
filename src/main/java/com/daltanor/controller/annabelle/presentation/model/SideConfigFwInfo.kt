/*
 * Groups side values, a firmware file and an optional Bluetooth device.
 */
package com.daltanor.controller.annabelle.presentation.model

import android.bluetooth.BluetoothDevice
import com.daltanor.common.model.FwFile

/**
 * Each instance gets its own default FwFile, and btDevice starts null.
 */
data class SideConfigFwInfo (
    var sideForUpdate: Int = 0,

    var sideModeForUpdate: Int = 0,
    var nextSideForUpdate: Int = 0,

    var fwFile: FwFile = FwFile(),
    var btDevice: BluetoothDevice? = null
)
