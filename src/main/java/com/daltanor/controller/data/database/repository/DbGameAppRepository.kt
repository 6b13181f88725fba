/*
 * Declares suspending operations to list, save and delete stored GameApp records, where single
 * deletion is keyed by package name.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.presentation.model.launcher.GameApp

interface DbGameAppRepository {
    suspend fun getGameApps(): List<GameApp>
    suspend fun saveGameApp(gameApp: GameApp?): Boolean
    suspend fun saveGameApps(gameApps: List<GameApp>)
    suspend fun deleteGameApp(packageName: String): Boolean
    suspend fun deleteAll()
}
