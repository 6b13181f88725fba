/*
 * Declares the navigation calls screens make to open other activities, fragments, external apps
 * and system settings, on top of the Bluetooth base navigator. Every call takes the Context to
 * navigate from and returns nothing.
 */
package com.daltanor.controller.presentation.view.common

import android.content.Context
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.launcher.GameApp

/**
 * NavigatorImpl casts the Context to AppCompatActivity for the add-game and fragment calls, so
 * callers must pass an activity there. It also parses the showPlaystore string as a URI, so that
 * string must be a full link despite its parameter name.
 */
interface Navigator : BaseBtNavigator {
    // Genre Detail screen
    fun showGenreActivity(context: Context, genre: String)

    // Discovery Detail screen
    fun showDiscoveryDetail(context: Context, game: Game)

    // Launch Option screen
    fun showLaunchOption(context: Context, showOption: Boolean, gameApp: GameApp)

    // Game screen
    fun playGame(context: Context, packageName: String)

    // Playstore screen
    fun showPlaystore(context: Context, packageName: String)

    // Dfu screen
    fun showDfu(context: Context, isRequired: Boolean, showConnectionError: Boolean)

    // Add game screen
    fun showAddGame(context: Context)

    // Launcher screen
    fun showLauncherFragment(context: Context)

    // Discovery screen
    fun showDiscoveryFragment(context: Context)

    // AppUsageAccess screen
    fun showAppUsageAccessSettings(context: Context)

    // About screen
    fun showAbout(context: Context)
}
