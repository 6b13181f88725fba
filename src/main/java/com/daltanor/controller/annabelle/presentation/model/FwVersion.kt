/*
 * Mutable data holder with an update flag plus left and right version strings, defaulting to false
 * and empty.
 */
package com.daltanor.controller.annabelle.presentation.model

data class FwVersion(
    var hasUpdate: Boolean = false,
    var leftVersion: String = "",
    var rightVersion: String = "",
)
