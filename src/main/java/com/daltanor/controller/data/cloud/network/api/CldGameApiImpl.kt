/*
 * Implements CldGameApi by forwarding every call to a Retrofit-generated proxy, so the injected
 * singleton can stand in wherever the interface is needed.
 */
package com.daltanor.controller.data.cloud.network.api

import com.daltanor.controller.data.cloud.entity.CldGameDiscoveryEntity
import com.daltanor.controller.data.cloud.entity.CldGameEntity

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class CldGameApiImpl @Inject constructor(
    retrofit: Retrofit
) : CldGameApi {

    /**
     * Created once, on first use, from the injected Retrofit; later calls reuse the same proxy.
     */
    private val service: CldGameApi by lazy { retrofit.create(CldGameApi::class.java) }

    override fun getGame(locale: String, packageName: String): Call<CldGameEntity> =
        service.getGame(locale, packageName)

    override fun getGames(locale: String): Call<CldGameDiscoveryEntity> =
        service.getGames(locale)

    override fun getGameByGenre(locale: String, genre: String): Call<CldGameDiscoveryEntity> =
        service.getGameByGenre(locale, genre)

}
