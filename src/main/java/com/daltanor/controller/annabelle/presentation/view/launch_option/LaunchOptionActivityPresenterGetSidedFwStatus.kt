/*
 * Opens the sided firmware update dialog on the presenter's view.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode

internal fun LaunchOptionActivityPresenter.showSidedFirmwareDialog() {
    // Only BOTH asks to upgrade both sides; any other value passes false.
    val shouldUpgradeBothSides = sideHasFwUpdate == SidedDeviceMode.BOTH
    view?.showFirmwareUpdateDialog(shouldUpgradeBothSides)
}
