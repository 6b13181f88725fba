/*
 * Declares suspending operations to read, save and clear supported-game records, represented as
 * GameApp and looked up singly by package name.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.presentation.model.launcher.GameApp

interface DbSupportGameRepository {
    suspend fun getGames(): List<GameApp>
    suspend fun getGames(isCompatible: Boolean = true): List<GameApp>
    suspend fun getGame(packageName: String): GameApp?
    suspend fun saveGame(gameApp: GameApp): Boolean
    suspend fun saveGames(gameApps: List<GameApp>)
    suspend fun deleteAllGames()
}
