/*
 * Mutable per-app launch settings: id, package and app name, a launch mode, and several prompt and
 * configuration flags.
 */
package com.daltanor.controller.annabelle.presentation.model

data class LaunchOption(
    var id: Long = 0L,
    var packageName: String = "0",
    var appName: String = "",
    var launchMode: Int = 0,
    var willAskAgain: Boolean = false,
    var isForceAsk: Boolean = false,
    var isGamePubG: Boolean = false,
    var isControllerSupported: Boolean = false,
    var showOverlayWarning: Boolean = true,
    var usePubGConfig: Boolean = false
)
