/*
 * Declares the discovery-side game operations: reacting to installs or uninstalls, detecting data
 * changes, fetching hot-month, genre-grouped and per-genre games, and looking up or recording
 * games by package.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

interface GameInteractor {
    suspend fun hasGameUnOrInstalled(isInstalled: Boolean)
    fun hasDataChanges(): Boolean
    suspend fun getHotMonthGames(): List<MainFeaturedGame>
    suspend fun getGames(): List<GameByGenre>
    suspend fun getGamesUpdate()
    /**
     * The return type allows null here, while getGameByGenre's type guarantees a non-null
     * GameByGenre.
     */
    suspend fun getGamesByGenre(genre: String): List<Game>?
    suspend fun getGame(packageName: String): Game?
    suspend fun setLastPlayedGame(packageName: String)
    suspend fun getGameByGenre(genre: String): GameByGenre
}
