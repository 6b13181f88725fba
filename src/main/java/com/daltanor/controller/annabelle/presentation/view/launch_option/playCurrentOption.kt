/*
 * Passes the current option's package name to playGame; throws if currentOption is still null.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

fun LaunchOptionActivityPresenter.playCurrentOption() {
    playGame(currentOption!!.packageName)
}
