/*
 * Logs a new sided device connect mode and stores it in connectionMode, so the field already holds
 * it when connectModeChanged runs.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import timber.log.Timber

internal suspend fun LaunchOptionActivityPresenter.handleConnectMode(it: SidedDeviceConnectMode) {
    Timber.i("[sidedDeviceConnectObserver] Connect Mode - Mode: $it")

    connectionMode = it

    connectModeChanged(it)
}
