/*
 * Declares suspending game-launch operations: getting or storing a per-app launch option,
 * recording overlay warning acceptances, saving the last played game, and checking storage for the
 * overlay.
 */
package com.daltanor.controller.annabelle.domain.interactor

import com.daltanor.controller.annabelle.presentation.model.LaunchOption

interface GameLaunchInteractor {
    /**
     * The result is nullable, so callers must handle a missing option.
     */
    suspend fun getOption(appName: String, packageName: String, isPubG: Boolean, isControllerSupported: Boolean, showOption: Boolean): LaunchOption?
    suspend fun setAskOption(option: LaunchOption): Boolean
    suspend fun setOption(option: LaunchOption): Boolean
    /**
     * Each acceptance has two overloads: no argument reads it, a Boolean sets it.
     */
    suspend fun overlayAccountBanWarningAccepted(): Boolean
    suspend fun overlayAccountBanWarningAccepted(accepted: Boolean)
    suspend fun overlayMultiplePermWarningAccepted(): Boolean
    suspend fun overlayMultiplePermWarningAccepted(accepted: Boolean)
    suspend fun setLastPlayedGame(packageName: String)
    suspend fun usePubGConfig(packageName: String): Boolean
    suspend fun hasEnoughStorageForOverlay(): Boolean
}
