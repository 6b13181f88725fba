/*
 * Declares what a launch option screen must offer, on top of the Bluetooth-permission and device
 * view contracts it extends. Almost every member is a command that returns nothing. They cover
 * connect mode, progress display, launch mode, permission requests, dialogs, firmware and game
 * launch.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView
import com.daltanor.common.view.base.BaseDeviceView
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.presentation.model.LaunchOption

interface LaunchOptionActivityView : BaseBtPermView, BaseDeviceView {

    fun onBluetoothDisabled()

    fun onNoControllerSupport()
    fun onControllerSupport()
    fun onConnectModeBothConnected()
    fun onConnectModeSidedOneConnected()
    fun onConnectModeOneSided()

    fun onCloseTopScreens()
    fun onShowOptions()
    fun onHideOptions()
    fun requestDrawOverlaysPermission()
    fun requestWriteExternalStoragePermission()
    fun onHideProgressCircle()
    fun onDarkProgress()
    fun onTransparentProgress()
    fun onHideProgressLayout()

    /**
     * The value is a SidedDeviceMode despite the parameter name sideHasFwUpdate, so it carries a
     * side mode rather than a plain yes or no flag.
     */
    fun onGetSideDeviceFwStatus(sideHasFwUpdate: SidedDeviceMode)

    /**
     * Despite its name, this returns nothing; the chosen LaunchOption is passed in for the
     * implementation to act on.
     */
    fun getFrameworkManager(option: LaunchOption)
    fun onLaunchModeDefault()
    fun onLaunchModeCustom()
    fun onLaunchModeOverlay()

    /**
     * This is the only member that returns a value, so callers can branch on it synchronously
     * instead of waiting for a callback.
     */
    fun checkCanDrawOverlay(): Boolean

    fun onPlayGame(packageName: String)
    fun onShowDisconnectDialog()
    fun onShowTencentModeDialog()
    fun onShowOverlayMultiplePermDialog()

    fun onShowDfu(isRequired: Boolean)

    fun onShowOverlay32BitDialog()
    fun onShowOverlayGmsDialog()
    fun onShowOverlayGms()
    fun onShowOverlayPermissionDialog()
    fun onShowOverlayUsageWarningDialog()
    fun onShowOverlayStorageSpaceWarningDialog()
    fun onShowOverlayDrawPermissionDialog()
    fun onShowOverlayExternalStoragePermissionDialog()

    fun onDismissAlertDialog()

    fun onDismissBottomSheet()

    fun onInstallOverlayPlugin()
    fun onDoNotShowAsk()
    fun onPugGConfig()
    fun showFirmwareUpdateDialog(showSkip: Boolean)
    fun onShowProfiler(option: LaunchOption)

    fun onApplyOption(isSuccess: Boolean)
    fun onActivityFinish()
}
