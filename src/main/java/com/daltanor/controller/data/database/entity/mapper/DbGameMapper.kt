/*
 * Converts between database game rows and discovery Game objects. Most fields are copied directly,
 * but featureImages and genres are stored as JSON array strings and go through Gson on every read
 * and write. Writing also rewrites literal backslash-n sequences in the description, and reading
 * does not undo this. The list methods apply the single-item methods per element and skip nulls.
 */
package com.daltanor.controller.data.database.entity.mapper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltanor.controller.data.database.entity.DbGameEntity
import com.daltanor.controller.presentation.model.discovery.Game
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameMapper @Inject constructor(private val context: Context) {

    /**
     * May be null if the property is absent. toGameEntity then stores the description unchanged.
     */
    private val newLine = System.getProperty("line.separator")

    /**
     * Parses a JSON string array, for example ["a","b"] into a two-element list. The anonymous
     * TypeToken keeps the element type, so Gson yields strings. Malformed JSON makes Gson throw,
     * and that propagates out of toGame.
     */
    private fun jsonArrayToList(arrayString: String): List<String> {
        val gson = Gson()
        return gson.fromJson(arrayString, object : TypeToken<List<String>>() {}.type) as List<String>
    }


    /**
     * Inverse of jsonArrayToList. A list [a, b] is written as ["a","b"], so a stored value parses
     * back to the same list.
     */
    private fun listToJsonArray(arrayList: List<String>): String {
        val gson = Gson()
        return gson.toJson(arrayList, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * Both featureImages and genres on the entity must hold JSON arrays, because they are parsed
     * here. isInstalled is not set; repositories fill it where needed.
     */
    fun toGame(entity: DbGameEntity?): Game? {
        entity?.let {
            val game = Game()
            game.id = entity.id
            game.title = entity.title
            game.packageName = entity.packageName
            game.shortDescription = entity.shortDescription
            game.description = entity.description
            game.appIcon = entity.appIcon
            game.rating = entity.rating
            game.featureImages = jsonArrayToList(entity.featureImages)
            game.appUrl = entity.appUrl
            game.listGenre = entity.listGenre
            game.genres = jsonArrayToList(entity.genres)
            game.isHotMonth = entity.isHotMonth
            game.isFeatured = entity.isFeatured
            return game
        }
        return null
    }

    fun toGames(entities: List<DbGameEntity>): List<Game> {
        val games: MutableList<Game> = ArrayList()
        for (entity in entities) {
            val game: Game? = toGame(entity)
            if (game != null) {
                games.add(game)
            }
        }

        return games
    }

    fun toGameEntity(game: Game?): DbGameEntity? {
        game?.let {
            val entity = DbGameEntity()
            entity.id = it.id
            entity.title = it.title
            entity.packageName = it.packageName
            entity.shortDescription = it.shortDescription
            // replace when using \\n
            entity.description = newLine?.let { new -> it.description.replace("\\n", new) } ?: it.description
            entity.appIcon = it.appIcon
            entity.rating = it.rating
            entity.featureImages = listToJsonArray(it.featureImages)
            entity.appUrl = it.appUrl
            entity.listGenre = it.listGenre
            entity.genres = listToJsonArray(it.genres)
            entity.isHotMonth = it.isHotMonth
            entity.isFeatured = it.isFeatured
            return entity
        }
        return null
    }

    /**
     * One entity per game, in input order. An empty input gives an empty list.
     */
    fun toGameEntities(games: List<Game>) : List<DbGameEntity> {
        val entities: MutableList<DbGameEntity> = ArrayList()
        for (game in games) {
            val entity = toGameEntity(game)
            if (entity != null) {
                entities.add(entity)
            }
        }
        return entities
    }
}
