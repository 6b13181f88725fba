/*
 * Sends a controller-support result to one of two view callbacks; nothing happens without a view.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.notifyControllerSupport(support: Boolean) {
    if (support) {
        view?.onControllerSupport()
    } else {
        view?.onNoControllerSupport()
    }
}
