/*
 * If the overlay multiple-permission warning was never accepted, shows that dialog; otherwise
 * shows the overlay GMS view and hides progress, with UI work on the main dispatcher.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LaunchOptionActivityPresenter.runShowOverlayGms() {
    val hasAlreadyAccepted =
        gameLaunchInteractor.overlayMultiplePermWarningAccepted()
    if (!hasAlreadyAccepted) {
        withContext(Dispatchers.Main) {
            setOverlayMultiplePermDialogForState(true)
        }
    } else {
        withContext(Dispatchers.Main) {
            view?.onShowOverlayGms()
            view?.onHideProgressLayout()
        }
    }
}
