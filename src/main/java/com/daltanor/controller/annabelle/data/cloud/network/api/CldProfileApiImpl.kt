/*
 * Exposes the profile endpoints as an injectable singleton by forwarding every call, unchanged, to
 * a Retrofit-generated implementation of the same interface.
 */
package com.daltanor.controller.annabelle.data.cloud.network.api

import com.google.gson.JsonObject
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldProfileEntity
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class CldProfileApiImpl @Inject constructor(retrofit: Retrofit) : CldProfileApi {
    /**
     * Retrofit builds this proxy from the interface annotations, not from this class; lazy delays
     * that until the first request and then reuses the one instance.
     */
    private val service by lazy { retrofit.create(CldProfileApi::class.java) }

    override fun getProfiles(): Call<List<CldProfileEntity>> {
        return service.getProfiles()
    }

    override fun getProfiles(deviceId: String): Call<List<CldProfileEntity>> {
        return service.getProfiles(deviceId)
    }

    override fun saveProfile(deviceId: String, body: RequestBody): Call<CldProfileEntity> {
        return service.saveProfile(deviceId, body)
    }

    override fun deleteProfile(deviceId: String, appPackageName: String): Call<JsonObject> {
        return service.deleteProfile(deviceId, appPackageName)
    }

    override fun getDefaultProfile(appPackageName: String): Call<CldProfileEntity> {
        return service.getDefaultProfile(appPackageName)
    }

}
