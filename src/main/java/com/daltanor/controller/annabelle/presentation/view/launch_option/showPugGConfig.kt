/*
 * Calls the view's onPugGConfig callback, and is skipped when view is null.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.showPugGConfig() {
    view?.onPugGConfig()
}
