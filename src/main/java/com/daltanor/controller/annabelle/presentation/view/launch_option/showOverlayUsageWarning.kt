/*
 * Asks the view, if one is attached, to show the overlay usage warning dialog.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.showOverlayUsageWarning() {
    view?.onShowOverlayUsageWarningDialog()
}
