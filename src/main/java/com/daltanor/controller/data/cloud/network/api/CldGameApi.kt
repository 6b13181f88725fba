/*
 * Declares the Retrofit endpoints for the game catalogue; each returns an unexecuted Call for the
 * caller to run. The template {$LOCALE} resolves to the path placeholder {locale}, which is filled
 * from the locale argument.
 */
package com.daltanor.controller.data.cloud.network.api

import com.daltanor.controller.data.cloud.entity.CldGameDiscoveryEntity
import com.daltanor.controller.data.cloud.entity.CldGameEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CldGameApi {

    /**
     * These are compile-time constants, so they can appear inside annotation arguments.
     */
    companion object {
        private const val LOCALE = "locale"
        private const val APP_PACKAGE_NAME = "package_name"
        private const val GENRE = "genre"
    }

    /* **************************************************
     * APIs
     * *************************************************/

    @GET("https://games-api.example/api/v1/public/{$LOCALE}/game")
    @Headers("Accept: application/json")
    fun getGame(
        @Path(LOCALE) locale: String,
        @Query(APP_PACKAGE_NAME) packageName: String
    ): Call<CldGameEntity>

    @GET("https://games-api.example/api/v1/public/{$LOCALE}/games")
    @Headers("Accept: application/json")
    fun getGames(@Path(LOCALE) locale: String): Call<CldGameDiscoveryEntity>

    /**
     * Uses the same path as getGames, narrowed by a genre query parameter, and is parsed into the
     * same discovery entity.
     */
    @GET("https://games-api.example/api/v1/public/{$LOCALE}/games")
    @Headers("Accept: application/json")
    fun getGameByGenre(
        @Path(LOCALE) locale: String,
        @Query(GENRE) genre: String
    ): Call<CldGameDiscoveryEntity>
}
