/*
 * Converts between supported-game database rows and GameApp objects by copying id, package name,
 * name, device id and the blocked, support and PubG flags in both directions. The single-item
 * methods return null only for null input, and the list methods map each element and drop nulls.
 */
package com.daltanor.controller.data.database.entity.mapper

import android.content.Context
import com.daltanor.controller.data.database.entity.DbSupportGameEntity
import com.daltanor.controller.presentation.model.launcher.GameApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbSupportGameMapper @Inject constructor(private val context: Context) {

    /**
     * Returns a new GameApp. The return inside let means null is produced only when entity is
     * null.
     */
    fun toGame(entity: DbSupportGameEntity?): GameApp? {
        entity?.let {
            val game = GameApp()
            game.id = it.id
            game.packageName = it.packageName
            game.name = it.name
            game.deviceId = it.deviceId
            game.isBlockedController = it.isBlockedController
            game.isControllerSupport = it.isControllerSupport
            game.isPubG = it.isPubG
            return game
        }
        return null
    }

    /**
     * Mirror of toGame. Every field toGame reads is written back, so a round trip keeps all seven
     * values.
     */
    fun toGameEntity(gameApp: GameApp?): DbSupportGameEntity? {
        gameApp?.let {
            val entity = DbSupportGameEntity()
            entity.id = it.id
            entity.packageName = it.packageName
            entity.name = it.name
            entity.deviceId = it.deviceId
            entity.isBlockedController = it.isBlockedController
            entity.isControllerSupport = it.isControllerSupport
            entity.isPubG = it.isPubG
            return entity
        }
        return null
    }

    /**
     * Output keeps input order and length, because non-null elements always map to non-null games.
     */
    fun toGames(entities: List<DbSupportGameEntity>): List<GameApp> {
        val games: MutableList<GameApp> = ArrayList()
        for (entity in entities) {
            val game: GameApp? = toGame(entity)
            if (game != null) {
                games.add(game)
            }
        }
        return games
    }

    /**
     * Maps each GameApp to a new entity in order. An empty list gives an empty result.
     */
    fun toGameEntities(games: List<GameApp>): List<DbSupportGameEntity> {
        val entities: MutableList<DbSupportGameEntity> = ArrayList()
        for (game in games) {
            val entity: DbSupportGameEntity? = toGameEntity(game)
            if (entity != null) {
                entities.add(entity)
            }
        }
        return entities
    }
}
