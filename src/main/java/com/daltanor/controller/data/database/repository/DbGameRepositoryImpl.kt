/*
 * Implements DbGameRepository on the DbGame store, mapping rows through DbGameMapper. It uses
 * AppManager to mark whether a game's package is installed. Only getGame and getGameByGenre set
 * that flag, so games from the other read methods are left without it. Saves first look up an
 * existing row by package name and copy its id onto the caller's Game, so the written entity
 * carries the stored id.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.data.database.DbGame
import com.daltanor.controller.data.database.entity.DbGameEntity
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameRepositoryImpl @Inject constructor(
    private val dbGame: DbGame,
    private val dbGameMapper: DbGameMapper,
    private val appManager: AppManager
) : DbGameRepository {

    /**
     * Builds one GameByGenre per stored genre. The games list leaves out the featured game, which
     * is held separately, and featuredGame is null when getFeatured finds nothing. isInstalled is
     * not set here.
     */
    override suspend fun getGames(): List<GameByGenre> {
        val allGenre = dbGame.getGenres()
        val list: List<GameByGenre> = allGenre.map { genre ->
            val games = dbGame.getByGenreExceptFeaturedGame(genre)
            val entityFeaturedGame = dbGame.getFeatured(genre)
            GameByGenre().apply {
                this.genre = genre
                this.games = dbGameMapper.toGames(games)
                this.featuredGame = dbGameMapper.toGame(entityFeaturedGame)
            }
        }
        return list
    }

    /**
     * Null when no row matches. Otherwise the install flag is checked for this package on every
     * call.
     */
    override suspend fun getGame(packageName: String): Game? {
        val entity = dbGame[packageName]
        val game: Game? = dbGameMapper.toGame(entity)
        game?.isInstalled = appManager.appInstalledOrNot(packageName)
        return game
    }

    override suspend fun getGamesByGenre(genre: String): List<Game> {
        val entities = dbGame.getByGenre(genre)
        return dbGameMapper.toGames(entities)
    }

    /**
     * Games come back without the install flag set.
     */
    override suspend fun getHotMonthGames(): List<Game> {
        val entities = dbGame.getHotMonth()
        return dbGameMapper.toGames(entities)
    }

    override suspend fun saveGame(game: Game): Boolean {
        return save(game)
    }

    /**
     * Results of the individual saves are discarded. Each game may have its id replaced by a
     * stored one.
     */
    override suspend fun saveGames(games: List<Game>) {
        for (game in games) {
            val item = toEntity(game)
            if (item != null) {
                dbGame.save(item)
            }
        }
    }

    /**
     * A null game gives false without touching the store. Otherwise the result is true when at
     * least one row with its package name was deleted.
     */
    override suspend fun deleteGame(game: Game?): Boolean {
        return game?.let {
            dbGame.delete(it.packageName) > 0
        } ?: false
    }

    /**
     * Blank input such as a string of spaces returns false at once, so no query runs for it.
     */
    override suspend fun deleteGameByGenre(genre: String): Boolean {
        return if (genre.isNotBlank()) {
            dbGame.deleteByGenre(genre) > 0
        } else {
            false
        }
    }

    override suspend fun deleteAll() {
        dbGame.deleteAll()
    }

    override suspend fun count(): Long {
        return dbGame.count()
    }

    override suspend fun getGenres(): List<String> {
        return dbGame.getGenres()
    }

    /**
     * Unlike getGames, this uses getByGenre, so the featured game may also appear in games, and
     * each listed game gets its install flag. The featured game is mapped separately and its flag
     * is not set.
     */
    override suspend fun getGameByGenre(genre: String): GameByGenre {
        val games = dbGameMapper.toGames(dbGame.getByGenre(genre))
        for (game in games) {
            game.isInstalled = appManager.appInstalledOrNot(game.packageName)
        }
        val featuredGame = dbGameMapper.toGame(dbGame.getFeatured(genre))
        return GameByGenre().apply {
            this.genre = genre
            this.games = games
            this.featuredGame = featuredGame
        }
    }

    /**
     * Writes the stored id into the caller's Game, so later use of that object sees the database
     * id.
     */
    private fun toEntity(game: Game?): DbGameEntity? {
        game?.let {
            val existingEntity = dbGame[it.packageName]
            existingEntity?.let { item ->
                game.id = item.id
            }

            return dbGameMapper.toGameEntity(it)
        }

        return null
    }

    /**
     * Repeats the id lookup from toEntity. A null entity counts as 0, so the result is true only
     * when the store's save returns a positive value.
     */
    private fun save(game: Game?): Boolean {
        game?.let {
            val existingEntity = dbGame[it.packageName]
            existingEntity?.let { item ->
                game.id = item.id
            }

            val entity = dbGameMapper.toGameEntity(it)
            val result: Long = entity?.let { item ->
                dbGame.save(item)
            } ?: 0
            return result > 0
        }

        return false
    }
}
