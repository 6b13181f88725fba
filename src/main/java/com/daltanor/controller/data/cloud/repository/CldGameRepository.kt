/*
 * Contract for finding discovery games by package name, listing all of them, or filtering them by
 * genre.
 */
package com.daltanor.controller.data.cloud.repository

import com.daltanor.controller.presentation.model.discovery.Game

interface CldGameRepository {

    suspend fun getGame(packageName: String): Game?

    suspend fun getGames(): List<Game>

    suspend fun getGamesByGenre(genre: String): List<Game>
}
