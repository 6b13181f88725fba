/*
 * One card of the featured pagers: a game's name, package, icon, rating and short description, its
 * play time as a label and in milliseconds (most and last played), and the image the card shows.
 */
package com.daltanor.controller.presentation.model.launcher

import android.graphics.drawable.Drawable

data class MainFeaturedGame(
    var name: String = "",
    var packageName: String = "",
    var appIcon: Drawable? = null,
    var rating: Float = 0f,
    var shortDescription: String? = null,
    var timeUsage: String = "",
    var timeUsageMillis: Long = 0,
    var appImageUrl: String = ""
)
