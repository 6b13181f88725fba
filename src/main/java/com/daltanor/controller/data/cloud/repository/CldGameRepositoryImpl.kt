/*
 * Serves discovery games from the cloud API and checks connectivity before every call. When
 * offline it returns null or an empty list instead of making a request. Each online path passes
 * the locale language and a mapper to the shared synchronous request helper. That helper throws on
 * any non-success response.
 */
package com.daltanor.controller.data.cloud.repository

import android.content.Context
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper
import com.daltanor.controller.data.cloud.network.api.CldGameApi
import com.daltanor.controller.presentation.model.discovery.Game
import javax.inject.Inject

class CldGameRepositoryImpl @Inject constructor(
    private val context: Context,
    private val networkStateManager: NetworkStateManager,
    private val cldGameApi: CldGameApi,
    private val cldGameMapper: CldGameMapper,
) : CldRepositoryImpl(), CldGameRepository {

    override suspend fun getGame(packageName: String): Game? = if (networkStateManager.isConnected()) {
        request(cldGameApi.getGame(getLocaleLang(), packageName), { cldGameMapper.toGame(it) }, null)
    } else null

    override suspend fun getGames(): List<Game> = if (networkStateManager.isConnected()) {
        // The default is null, so a response with no body reaches toGames as null.
        request(cldGameApi.getGames(getLocaleLang()), cldGameMapper::toGames, null)
    } else emptyList()

    override suspend fun getGamesByGenre(genre: String): List<Game> = if (networkStateManager.isConnected()) {
        request(cldGameApi.getGameByGenre(getLocaleLang(), genre), cldGameMapper::toGames, null)
    } else emptyList()

    /**
     * Always yields "en" and never reads the device locale.
     */
    private fun getLocaleLang(): String {
        return "en"
    }
}
