/*
 * Callbacks the firmware update fragment presenter makes to its fragment: update stage changes,
 * progress as an Int percent, the sided device's firmware mode, and errors from reading that mode,
 * entering update mode or connecting.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import com.daltanor.common.error.CommonError
import com.daltanor.common.view.base.BaseView
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice

interface DfuFragmentView: BaseView {
    fun onDfuInit()
    fun onDfuCompleted()
    fun onDfuCancelled()
    fun onDfuError()
    fun onDfuNotStarted()
    fun onUpdateProgress(percent: Int)
    fun onGetSidedDeviceFwStatus(sidedMode: SidedDeviceMode)
    fun onGetSidedDeviceFwStatusError(error: CommonError)
    fun onSetDfuModeError(error: CommonError)
    fun onSidedDeviceChanged(sided: SidedDevice)
    fun onConnectError()
}
