/*
 * Declares the game-library operations: loading game app data and updates, most-played and
 * last-played featured lists, listing games by support status, adding to or removing from the
 * compatible set, and lookups and settings for a single package.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.common.Result
import com.daltanor.controller.presentation.model.GameAppData
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

interface GameAppInteractor {
    suspend fun getGameAppData(): Result<GameAppData>?
    suspend fun getGameAppsUpdate(fromService: Boolean = false)
    /**
     * Callers may omit gameApps, in which case it defaults to an empty list.
     */
    suspend fun getMostPlayedGames(gameApps: List<GameApp> = listOf()): List<MainFeaturedGame>
    suspend fun getLastPlayedGames(): List<MainFeaturedGame>
    /**
     * isSupported defaults to true, and the list inside Result may itself be null.
     */
    suspend fun getGames(isSupported: Boolean = true): Result<List<GameApp>?>
    suspend fun addToCompatible(packageName: String): Boolean
    suspend fun removeGame(packageName: String): Boolean
    suspend fun getGame(packageName: String): GameApp
    fun hasDataChanges(): Boolean
    fun usePubGConfig(packageName: String): Boolean
    suspend fun setLastPlayedGame(packageName: String)
    suspend fun syncWithInstalledApps()
}
