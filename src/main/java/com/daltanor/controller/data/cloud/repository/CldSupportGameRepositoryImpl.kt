/*
 * Supplies the launcher's supported-game list from two sources: the cloud API when online, or a
 * JSON asset shipped inside the app. Both paths turn CldSupportGameEntity records into GameApp
 * objects through the same mapper. The cloud path uses its own copy of the blocking request helper
 * with non-null types. As a result, a missing body becomes an empty entity list rather than null.
 */
package com.daltanor.controller.data.cloud.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.common.error.CommonError
import com.daltanor.controller.data.cloud.entity.CldSupportGameEntity
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi
import com.daltanor.controller.presentation.model.launcher.GameApp
import java.lang.reflect.Type
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.MediaType
import retrofit2.Call
import timber.log.Timber

class CldSupportGameRepositoryImpl @Inject constructor(
    private val context: Context,
    private val networkStateManager: NetworkStateManager,
    private val cldSupportGameApi: CldSupportGameApi,
    private val cldSupportGameMapper: CldSupportGameMapper,
) : CldSupportGameRepository {

    private var mediaType: MediaType? = MediaType.parse("application/json")

    /**
     * Entities for which the mapper returns null are dropped from the result.
     */
    override suspend fun getGames() = if (networkStateManager.isConnected()) {
        request(
            cldSupportGameApi.getGames(),
            { entities -> entities.mapNotNull(cldSupportGameMapper::toGameApp) },
            emptyList<CldSupportGameEntity>()
        )
    } else {
        // Unlike the discovery repository, being offline counts as an error here rather than an
        // empty result.
        throw CommonError.NetworkConnection()
    }

    override suspend fun getBundledGames(): List<GameApp>{
        val inputStream = context.assets.open("compatible_games.json")
        // The buffer is sized from available(), and a single read call fills it with the asset
        // contents.
        val buffer = ByteArray(inputStream.available())
        inputStream.use {
            it.read(buffer)
        }

        val container = String(buffer, Charset.forName("UTF-8"))
        Timber.i("[getBundledGames] Bundled Games (String): - Compatible games list: $container")

        // TypeToken keeps the List element type, so Gson builds CldSupportGameEntity objects; the
        // cast to List is unchecked.
        val listType: Type = object : TypeToken<List<CldSupportGameEntity>>() {}.type
        val compatibleGames = Gson().fromJson<Any>(container, listType) as List<CldSupportGameEntity>
        val games = cldSupportGameMapper.toGameApps(compatibleGames)

        Timber.i("[getBundledGames] Bundled Games: - Compatible games list: $games")
        return games
    }

    /**
     * Same flow as the base-class helper, but the types are non-null. A default must always be
     * supplied, and transform never sees null.
     */
    private fun <T, R> request(call: Call<T>, transform: (T) -> R, default: T): R {
        return try {
            call.execute().run {
                if (isSuccessful) {
                    val responseData = body() ?: default
                    transform(responseData)
                } else {
                    throw CommonError.ServerError(code())
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }
}
