/*
 * Implements DbGameAppRepository on the DbGameApp store, using DbGameAppMapper for conversion.
 * Before writing, both save paths look up any stored row with the same package name and copy its
 * id onto the incoming GameApp, so the written entity carries the stored id. That lookup changes
 * the caller's object. Reads map every stored row to a GameApp.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.data.database.DbGameApp
import com.daltanor.controller.data.database.entity.DbGameAppEntity
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper
import com.daltanor.controller.presentation.model.launcher.GameApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameAppRepositoryImpl @Inject constructor(
    private val dbGameApp: DbGameApp,
    private val dbGameAppMapper: DbGameAppMapper
) : DbGameAppRepository {

    override suspend fun getGameApps(): List<GameApp> {
        val entities = dbGameApp.get()
        return dbGameAppMapper.toGameApps(entities)
    }

    /**
     * True only when the store's save returns a positive value.
     */
    override suspend fun saveGameApp(gameApp: GameApp?): Boolean {
        return save(gameApp)
    }

    /**
     * Saves one item at a time and ignores each result, so callers get no success signal. The id
     * lookup in toEntity runs per item.
     */
    override suspend fun saveGameApps(gameApps: List<GameApp>) {
        for (gameApp in gameApps) {
            val item = toEntity(gameApp)
            if (item != null) {
                dbGameApp.save(item)
            }
        }
    }

    /**
     * True when at least one row matched the package name. An unknown package gives 0 and so
     * false.
     */
    override suspend fun deleteGameApp(packageName: String): Boolean {
        return dbGameApp.delete(packageName) > 0
    }

    override suspend fun deleteAll() {
        dbGameApp.deleteAll()
    }

    /**
     * Assigns the stored id to the passed GameApp itself, not a copy. When no row matches, the id
     * stays as the caller set it.
     */
    private fun toEntity(gameApp: GameApp?): DbGameAppEntity? {
        gameApp?.let {
            val existingEntity = dbGameApp.get(it.packageName)
            existingEntity?.let { item ->
                gameApp.id = item.id
            }

            return dbGameAppMapper.toGameAppEntity(it)
        }

        return null
    }

    /**
     * Same id lookup as toEntity. A null entity is treated as a result of 0, so it reports false.
     */
    private fun save(gameApp: GameApp?): Boolean {
        gameApp?.let {
            val existingEntity = dbGameApp.get(it.packageName)
            existingEntity?.let { item ->
                gameApp.id = item.id
            }

            val entity = dbGameAppMapper.toGameAppEntity(it)
            val result: Long = entity?.let { item ->
                dbGameApp.save(item)
            } ?: 0

            return result > 0
        }

        return false
    }
}
