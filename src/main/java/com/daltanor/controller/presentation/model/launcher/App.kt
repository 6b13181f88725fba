/*
 * One installed app as the add-game screen lists it: name, package name and icon, whether the user
 * picked it as a game, and what the supported-games list says of it (controller support, overlay
 * blocked).
 */
package com.daltanor.controller.presentation.model.launcher

import android.graphics.drawable.Drawable

data class App(
    var id: Long = 0,
    var name: String = "",
    var packageName: String = "",
    var appIcon: Drawable? = null,
    var selected: Boolean = false,
    var controllerSupport: Boolean = false,
    var blockedOverlay: Boolean = false
)
