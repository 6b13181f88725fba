/*
 * Pairs an optional launch runnable with a status that starts at -1.
 */
package com.daltanor.controller.annabelle.presentation.model

data class OverlayGameLaunch(
    var launchRunnable : Runnable? = null,
    var launchStatus: Int = -1
)
