/*
 * Resolves the game's launch option, then either hides the options and applies the profile right
 * away, or shows them and reports PUBG config, controller support and launch mode to the view on
 * Dispatchers.Main. The option and the connection mode are cached on the presenter, and the sided
 * connection observer starts last.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.DialogType
import com.daltanor.controller.annabelle.data.common.constant.GameLaunchMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun LaunchOptionActivityPresenter.runGetOption(
    appName: String,
    packageName: String,
    isControllerSupported: Boolean,
    isPubG: Boolean,
    showOption: Boolean
) {
    // Fetched from the interactor only while currentOption is null; later calls reuse the cached
    // option and ignore these arguments.
    currentOption = currentOption
        ?: gameLaunchInteractor.getOption(appName, packageName, isPubG, isControllerSupported, showOption)

    // Options are skipped only when willAskAgain is set, no forced ask applies and isUpdated is
    // false.
    if (currentOption!!.willAskAgain && !currentOption!!.isForceAsk && !isUpdated) {
        view?.onHideOptions()
        updateAndApplyProfile()
        isDoNotAskAgainChecked = true
    } else {
        view?.onShowOptions()
        currentOption?.willAskAgain = false

        setOption()
        if (currentOption!!.isGamePubG) {
            val pubGPackageName = currentOption!!.packageName
            if (gameLaunchInteractor.usePubGConfig(pubGPackageName)) {
                withContext(Dispatchers.Main) { showPugGConfig() }
            }
        }
        if (!currentOption!!.isControllerSupported) {
            withContext(Dispatchers.Main) { showNoControllerSupport() }
        }

        // If launchMode matches none of the three mode ids, the view gets no launch-mode call.
        if (currentOption!!.launchMode.equals(GameLaunchMode.DEFAULT.modeId)) {
            withContext(Dispatchers.Main) { showLaunchModeDefault() }
        } else if (currentOption!!.launchMode.equals(GameLaunchMode.OVERLAY.modeId)) {
            withContext(Dispatchers.Main) { view?.onLaunchModeOverlay() }
        } else if (currentOption!!.launchMode.equals(GameLaunchMode.CUSTOM.modeId)) {
            withContext(Dispatchers.Main) { view?.onLaunchModeCustom() }
        }

        if (currentDialogType == null || currentDialogType == DialogType.OPTION_DO_NOT_SHOW_AGAIN) {
            // Keep the progress layout shown while a game is launching
            if (isLaunchingGame.not()) {
                withContext(Dispatchers.Main) { view?.onHideProgressLayout() }
            }
        }
    }

    // The else branch always clears willAskAgain, so this return can only follow the first branch.
    if (currentOption?.willAskAgain == true) return

    // Queried from the device interactor once; later calls reuse the stored mode.
    connectionMode = connectionMode ?: deviceInteractor.getSidedConnectMode()
    Timber.i("[getOption] Connect Mode - Mode: $connectionMode")
    connectModeChanged(connectionMode!!)
    sidedDeviceConnectObserver()
}
