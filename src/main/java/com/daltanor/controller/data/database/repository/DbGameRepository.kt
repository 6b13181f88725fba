/*
 * Declares suspending operations for discovery games: reading them grouped by genre, by package,
 * or as hot-month lists, plus saving, deleting, counting and listing genres.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre

interface DbGameRepository {
    suspend fun getGames(): List<GameByGenre>
    suspend fun getGame(packageName: String): Game?
    suspend fun getGamesByGenre(genre: String): List<Game>
    suspend fun getHotMonthGames(): List<Game>
    suspend fun saveGame(game: Game): Boolean
    suspend fun saveGames(games: List<Game>)
    suspend fun deleteGame(game: Game?): Boolean
    suspend fun deleteGameByGenre(genre: String): Boolean
    suspend fun deleteAll()
    suspend fun count(): Long
    suspend fun getGenres(): List<String>
    /**
     * Returns a single genre group, while getGames returns one group per stored genre.
     */
    suspend fun getGameByGenre(genre: String): GameByGenre
}
