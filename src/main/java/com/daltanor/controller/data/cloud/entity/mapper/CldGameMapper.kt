/*
 * Converts cloud game entities from the discovery service into presentation Game and GameByGenre
 * models. toGame is the only place where fields are copied, and every other method passes through
 * it, supplying the genre label and the hot-month or featured flags that the caller has worked
 * out. The discovery form of toGames merges each genre's list with that genre's featured game and
 * the shared hot-month list. toDiscovery keeps hot-month games apart from the per-genre groups.
 * The class holds no state, so one singleton serves all callers.
 */
package com.daltanor.controller.data.cloud.entity.mapper

import com.daltanor.controller.data.cloud.entity.CldGameByGenreEntity
import com.daltanor.controller.data.cloud.entity.CldGameDiscoveryEntity
import com.daltanor.controller.data.cloud.entity.CldGameEntity
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.discovery.GameDiscovery

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class CldGameMapper @Inject constructor() {

    /* **************************************************
     * BASIC
     * *************************************************/

    fun toGame(
        entity: CldGameEntity?,
        listGenre: String = "",
        isHotMonth: Boolean = false,
        isFeatured: Boolean = false
    ): Game? {
        // Returns null only when the entity is null. Otherwise it fills a fresh Game field by
        // field, taking listGenre and both flags from the arguments rather than from the entity.
        return entity?.let {
            val game = Game()
            game.title = it.title
            game.shortDescription = it.shortDescription
            game.description = it.description
            game.packageName = it.packageName
            game.appIcon = it.appIcon
            game.rating = it.rating
            game.featureImages = it.featureImages
            game.appUrl = it.appUrl
            game.listGenre = listGenre
            game.genres = it.genres
            game.isHotMonth = isHotMonth
            game.isFeatured = isFeatured
            game
        }
    }

    fun toGames(entities: List<CldGameEntity>): List<Game> {
        // Each result is wrapped in a one-item list, or an empty one when toGame gives null, then
        // flattened, so the output keeps the input order.
        return entities.flatMap { toGame(it).run { ArrayList<Game>().apply { this@run?.let { this.add(it) } } } }
    }

    /* **************************************************
     * DISCOVERY
     * *************************************************/

    fun toDiscovery(entity: CldGameDiscoveryEntity?): GameDiscovery? {
        return entity?.run {
            val games = ArrayList<Game>()
            // Hot-month games are flagged but keep an empty listGenre, because here they are not
            // tied to one genre.
            hotMonthGames?.forEach { game -> toGame(game, isHotMonth = true)?.let { games.add(it) } }
            GameDiscovery(games, toGameByGenres(gamesByGenre))
        }
    }

    fun toGames(entity: CldGameDiscoveryEntity?): List<Game> {
        return entity?.run {
            val games = ArrayList<Game>()
            this.gamesByGenre.forEach land@{ ganreEntity ->

                val granreGames = ArrayList<Game>()
                val featuredGame = ganreEntity.featuredGame
                // The same hot-month list is applied again to every genre in turn.
                val hotGames = this.hotMonthGames

                Timber.i("[toGames] Game: START - Genre: ${ganreEntity.genre}")
                ganreEntity.games.forEach gameLoops@{ gameEntity ->
                    val isFeatured: Boolean = featuredGame != null && featuredGame.packageName == gameEntity.packageName
                    toGame(gameEntity, ganreEntity.genre, isFeatured = isFeatured)
                        ?.run {
                            Timber.i("[toGames] Game: Update Featured - title: ${this.title} | package: ${this.packageName} | feature: ${this.isFeatured} | genre: ${ganreEntity.genre}")
                            granreGames.add(this)
                        }
                }
                //add featured missing
                featuredGame?.let {
                    // Appending the featured game before the hot-month passes lets the next loop
                    // flag it as hot, instead of adding it a second time.
                    if (!granreGames.any { it.packageName == featuredGame.packageName }) {
                        toGame(featuredGame, ganreEntity.genre, isFeatured = true)
                            ?.run {
                                Timber.i("[toGames] Game: Add Featured - title: ${this.title} | package: ${this.packageName} | feature: ${this.isFeatured} | genre: ${ganreEntity.genre}")
                                granreGames.add(this)
                            }
                    }
                }
                hotGames?.forEach {
                    // singleOrNull treats a package listed twice as absent, so neither copy is
                    // flagged and the next pass appends a third entry.
                    granreGames.singleOrNull{game -> game.packageName == it.packageName}?.run {
                        this.isHotMonth = true
                        Timber.i("[toGames] Game: Update Hot Month - title: ${this.title} | package: ${this.packageName} | feature: ${this.isFeatured} | genre: ${this.listGenre}")
                    }
                }
                hotGames?.forEach {hotGame ->
                    if (granreGames.singleOrNull{game -> game.packageName == hotGame.packageName} == null &&
                        games.none { game -> game.packageName == hotGame.packageName }) {
                        // A missing hot game is filed under its first listed genre and skipped if
                        // it has none. It is appended only while no earlier genre holds it: games
                        // are stored once per package, and a later plain copy would overwrite the
                        // featured flag its own genre gave it.
                        if(hotGame.genres.isNotEmpty()) {
                            toGame(hotGame, hotGame.genres[0], isHotMonth = true)
                                ?.run {
                                    Timber.i("[toGames] Game: Add Hot Month - title: ${this.title} | package: ${this.packageName} | hot game: ${this.isFeatured} | genre: ${this.listGenre}")
                                    granreGames.add(this)
                                }
                        }

                    }
                }
                Timber.i("[toGames] Game: END - Genre: ${ganreEntity.genre}")
                games.addAll(granreGames)
            }

            // A null entity yields an empty list rather than null.
            return@run games
        } ?: emptyList()
    }

    /* **************************************************
     * GAME BY GENRE
     * *************************************************/

    fun toGames(
        entity: CldGameByGenreEntity?
    ): List<Game> {
        return entity?.run {
            val games = ArrayList<Game>()
            // Unlike the discovery path, this does not add a featured game that is missing from
            // games; it only flags matching entries.
            this.games.forEach { entity ->
                toGame(
                    entity,
                    this.genre,
                    isFeatured = entity.packageName == featuredGame?.packageName
                )?.run {
                    games.add(this)
                }
            }
            return@run games
        } ?: emptyList()
    }

    /**
     * Returns null for a null entity; otherwise the returned GameByGenre carries the entity's
     * genre.
     */
    fun toGameByGenre(entity: CldGameByGenreEntity?): GameByGenre? {
        return entity?.let {
            val gameByGenre = GameByGenre()
            gameByGenre.genre = it.genre
            gameByGenre.games = toGames(it.games)
            gameByGenre.featuredGame = toGame(it.featuredGame, isFeatured = true)
            gameByGenre
        }
    }

    fun toGameByGenres(entities: List<CldGameByGenreEntity>): List<GameByGenre> {
        // Uses the same single-item flatten as the list form of toGames, so entries that map to
        // null drop out.
        return entities.flatMap { toGameByGenre(it).run { ArrayList<GameByGenre>().apply { this@run?.let { this.add(it) } } } }
    }

}
