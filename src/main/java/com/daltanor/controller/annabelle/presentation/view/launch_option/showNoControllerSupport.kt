/*
 * Calls the same view callback that notifyControllerSupport(false) uses, without taking a flag.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.showNoControllerSupport() {
    view?.onNoControllerSupport()
}
