/*
 * Switches the device to TENCENT_MODE on the main dispatcher, then, once that call returns, clears
 * currentDialogType and applies the profile and plays.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchOptionActivityPresenter.runSetTencentModeAndPlay() {
    withContext(Dispatchers.Main) {
        deviceInteractor.setDeviceMode(DeviceMode.TENCENT_MODE)
    }
    currentDialogType = null
    applyProfileAndPlay()
}
