/*
 * Forwards both profile-list requests to a Retrofit proxy created lazily on first use, returning
 * the Calls unexecuted so the caller chooses how to run them.
 */
package com.daltanor.controller.data.cloud.network.api

import com.daltanor.controller.data.cloud.entity.CldSupportGameEntity

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class CldSupportGameApiImpl @Inject constructor(
    retrofit: Retrofit
) : CldSupportGameApi {

    private val service: CldSupportGameApi by lazy { retrofit.create(CldSupportGameApi::class.java) }

    override fun getGames(): Call<List<CldSupportGameEntity>> =
        service.getGames()

    override fun getCNGames(): Call<List<CldSupportGameEntity>>  =
        service.getCNGames()
}
