/*
 * Callbacks the firmware update activity presenter drives, on top of the shared Bluetooth
 * permission and device views.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView
import com.daltanor.common.view.base.BaseDeviceView

interface DfuActivityView: BaseBtPermView, BaseDeviceView {
    fun enableTryAgainBtn()
    fun onBluetoothDisabled()
    fun onShowErrorDialog()
}
