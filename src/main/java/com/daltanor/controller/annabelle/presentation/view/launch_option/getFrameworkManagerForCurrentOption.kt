/*
 * Asks the view for a framework manager for currentOption; currentOption being null throws only
 * when a view is attached.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.getFrameworkManagerForCurrentOption() {
    view?.getFrameworkManager(currentOption!!)
}
