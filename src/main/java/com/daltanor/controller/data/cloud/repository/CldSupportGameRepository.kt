/*
 * Contract for getting supported launcher games, either from the cloud or from the bundled app
 * assets.
 */
package com.daltanor.controller.data.cloud.repository

import com.daltanor.controller.presentation.model.launcher.GameApp

interface CldSupportGameRepository {

    suspend fun getGames(): List<GameApp>

    suspend fun getBundledGames(): List<GameApp>
}
