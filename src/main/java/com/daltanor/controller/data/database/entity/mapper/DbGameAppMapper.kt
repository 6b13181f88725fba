/*
 * Converts between database game-app rows and presentation GameApp objects by copying the same
 * seven fields (id, package, name, device, blocked, support and PubG flags) in either direction.
 * Single-item methods return null only for null input. List methods call them once per element and
 * drop nulls.
 */
package com.daltanor.controller.data.database.entity.mapper

import android.content.Context
import com.daltanor.controller.data.database.entity.DbGameAppEntity
import com.daltanor.controller.presentation.model.launcher.GameApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameAppMapper @Inject constructor(private val context: Context) {

    /**
     * Builds a new GameApp rather than reusing the entity. The return inside let exits the method,
     * so the trailing null is reached only when entity is null.
     */
    fun toGameApp(entity: DbGameAppEntity?): GameApp? {
        entity?.let {
            val gameApp = GameApp()
            gameApp.id = it.id
            gameApp.packageName = it.packageName
            gameApp.name = it.name
            gameApp.deviceId = it.deviceId
            gameApp.isBlockedController = it.isBlockedController
            gameApp.isControllerSupport = it.isControllerSupport
            gameApp.isPubG = it.isPubG
            return gameApp
        }
        return null
    }

    fun toGameAppEntity(appGame: GameApp?): DbGameAppEntity? {
        appGame?.let {
            val entity = DbGameAppEntity()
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
     * Returns a new list in input order. Elements are non-null, so its size equals the input's,
     * and an empty input gives an empty list.
     */
    fun toGameApps(entities: List<DbGameAppEntity>): List<GameApp> {
        val appGames: MutableList<GameApp> = ArrayList()
        for (entity in entities) {
            val game: GameApp? = toGameApp(entity)
            if (game != null) {
                appGames.add(game)
            }
        }
        return appGames
    }

    /**
     * Works like toGameApps in reverse. Each GameApp yields one fresh entity, in order.
     */
    fun toGameAppEntities(appGames: List<GameApp>): List<DbGameAppEntity> {
        val entities: MutableList<DbGameAppEntity> = ArrayList()
        for (appGame in appGames) {
            val entity: DbGameAppEntity? = toGameAppEntity(appGame)
            if (entity != null) {
                entities.add(entity)
            }
        }
        return entities
    }
}
