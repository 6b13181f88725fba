/*
 * Contract for launching a game via the overlay framework and tracking its state.
 */
package com.daltanor.controller.annabelle.data.common.repository

import com.daltanor.controller.annabelle.presentation.model.OverlayGameLaunch

interface OverlayApiRepository {
    fun gameLaunch(appPackageName: String): OverlayGameLaunch
    fun gameState(appPackageName: String)
}
