/*
 * Declares two Retrofit endpoints that fetch the whole supported-game profile list as JSON, one
 * from the default path and one from the china path.
 */
package com.daltanor.controller.data.cloud.network.api

import com.daltanor.controller.data.cloud.entity.CldSupportGameEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface CldSupportGameApi {

    @GET("https://profiles-store.example/profiles/profiles.json")
    @Headers("Accept: application/json")
    fun getGames(): Call<List<CldSupportGameEntity>>

    @GET("https://profiles-store.example/profiles/china/profiles.json")
    @Headers("Accept: application/json")
    fun getCNGames(): Call<List<CldSupportGameEntity>>
}
