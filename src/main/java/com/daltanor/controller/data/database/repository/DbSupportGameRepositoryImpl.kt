/*
 * Reads and writes supported games through dbSupportGame, converting between stored entities and
 * GameApp with dbSupportGameMapper. Before each write it looks up the stored row with the same
 * package name and copies that row's id onto the GameApp, so the written entity carries it.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.data.database.DbSupportGame
import com.daltanor.controller.data.database.entity.DbSupportGameEntity
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper
import com.daltanor.controller.presentation.model.launcher.GameApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbSupportGameRepositoryImpl @Inject constructor(
    private val dbSupportGame: DbSupportGame,
    private val dbSupportGameMapper: DbSupportGameMapper
) : DbSupportGameRepository {

    override suspend fun getGames(): List<GameApp> {
        return dbSupportGameMapper.toGames(dbSupportGame.get())
    }

    override suspend fun getGame(packageName: String): GameApp? {
        return dbSupportGameMapper.toGame(dbSupportGame.get(packageName))
    }

    override suspend fun getGames(isCompatible: Boolean): List<GameApp> {
        return dbSupportGameMapper.toGames(dbSupportGame.get(isCompatible))

    }

    /**
     * Returns true only when the mapper yields an entity and the store's save result is above
     * zero.
     */
    override suspend fun saveGame(gameApp: GameApp): Boolean {
        return save(gameApp)
    }

    /**
     * Entries the mapper can't convert are skipped, and per-item save results are discarded.
     */
    override suspend fun saveGames(gameApps: List<GameApp>) {
        gameApps.forEach {
            toEntity(it)?.let { entity -> dbSupportGame.save(entity) }
        }
    }

    override suspend fun deleteAllGames() {
        dbSupportGame.deleteAll()
    }

    /**
     * Mutates the passed GameApp: an existing row's id is set on it before mapping.
     */
    private fun toEntity(gameApp: GameApp?): DbSupportGameEntity? {
        if (gameApp == null) return null
        val entity = dbSupportGame.get(gameApp.getPackageName())
        if (entity != null) {
            gameApp.setId(entity.id)
        }
        return dbSupportGameMapper.toGameEntity(gameApp)
    }

    private fun save(gameApp: GameApp?): Boolean {
        gameApp ?: return false
        val entity = dbSupportGame.get(gameApp.getPackageName())
        if (entity != null) {
            gameApp.setId(entity.id)
        }
        val gameEntity = dbSupportGameMapper.toGameEntity(gameApp)
        // A null mapped entity counts as 0 and yields false; a save result of 5 gives true, 0
        // gives false.
        return (gameEntity?.let { dbSupportGame.save(it) } ?: 0L) > 0
    }

}
