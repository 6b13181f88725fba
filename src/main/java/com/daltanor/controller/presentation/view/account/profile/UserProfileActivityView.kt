/*
 * Callbacks the profile presenter invokes on its screen, joining the base activity, Bluetooth and
 * device view contracts with profile actions: about, firmware update, device reset and side-device
 * changes.
 */
package com.daltanor.controller.presentation.view.account.profile

import com.daltanor.base.presentation.view.BaseActivityView
import com.daltanor.base.presentation.view.bluetooth.BaseBtView
import com.daltanor.common.view.base.BaseDeviceView
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.model.device.SidedDevice

interface UserProfileActivityView : BaseActivityView,
    BaseBtView,
    BaseDeviceView {
    fun onShowAboutUI()
    fun onShowDfu(isBackEnabled: Boolean)
    fun onShowResetDialog()
    /**
     * Reports the outcome of a reset; false means it failed.
     */
    fun onResetDevice(isSuccess: Boolean)
    fun onDismissDialog()
    fun onSideDeviceChanged(sideDevice: SidedDevice)
    /**
     * Although the parameter is named like a flag, it carries a SidedDeviceMode value.
     */
    fun onGetSidedDeviceFwStatus(hasSideFwUpdate: SidedDeviceMode)
}
