/*
 * Calls the view's onLaunchModeDefault callback; nothing happens when view is null.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.showLaunchModeDefault() {
    view?.onLaunchModeDefault()
}
