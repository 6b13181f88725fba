/*
 * Declares the callbacks a presenter uses to drive the launcher screen: device mode and sided
 * firmware status, game lists, dialogs, DFU visibility and launching a game by package name. It
 * extends the Bluetooth and device view contracts, so implementers must also satisfy those.
 */
package com.daltanor.controller.presentation.view.launcher

import androidx.fragment.app.DialogFragment
import com.daltanor.base.presentation.view.bluetooth.BaseBtView
import com.daltanor.common.view.base.BaseDeviceView
import com.daltanor.controller.annabelle.data.common.constant.DeviceMode
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

interface LauncherFragmentView : BaseBtView, BaseDeviceView {
    fun showProgress()
    fun onShowEmptyView(show: Boolean)
    fun onNoNetworkConnection()
    fun onGetDeviceMode(mode: DeviceMode)
    fun onGetSidedDeviceFwStatus(sideHasFwUpdate: SidedDeviceMode)
    fun onGetLastPlayedGame(game: List<MainFeaturedGame>)
    fun onGetMostPlayedGames(games: List<MainFeaturedGame>)
    fun onGetCompatibleGames(gameApps: List<GameApp>)
    fun onGetUnTestedGames(gameApps: List<GameApp>)
    fun showLaunchOption(showLaunchOption: Boolean, gameApp: GameApp)
    fun showDfu(show: Boolean)

    fun showAppUsagePermissionDialog()
    fun dismissCustomDialog()
    fun onCustomDialog(fragment: DialogFragment, tag: String)
    fun dismissBottomSheetDialog()
    fun playGame(packageName: String)
    fun showAppUsageAccessSettings()

    fun onShowLauncherBackground(show: Boolean)

    fun showPubGModeDialog()
}
