/*
 * Declares the Retrofit endpoints for cloud controller profiles: listing, per-device listing,
 * saving, deleting and fetching a per-app default. Each method returns an unexecuted Call that the
 * caller must execute or enqueue, and the path placeholders are filled from the companion
 * constants.
 */
package com.daltanor.controller.annabelle.data.cloud.network.api

import com.google.gson.JsonObject
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldProfileEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface CldProfileApi {

    @GET("api/devices")
    @Headers("Accept: application/json")
    fun getProfiles(): Call<List<CldProfileEntity>>

    @GET("api/device/{$ID}/profiles")
    @Headers("Accept: application/json")
    fun getProfiles(@Path(ID) deviceId: String): Call<List<CldProfileEntity>>

    @PUT("api/device/{$ID}/profile")
    fun saveProfile(@Path(ID) deviceId: String,
                    @Body body: RequestBody): Call<CldProfileEntity>

    @DELETE("api/device/{$ID}/profile/{$APP_PACKAGE_NAME}")
    fun deleteProfile(@Path(ID) deviceId: String,
                      @Path(APP_PACKAGE_NAME) appPackageName: String): Call<JsonObject>

    /**
     * An absolute URL replaces the Retrofit base URL, so this request goes to a separate host,
     * with the package name used as the file name.
     */
    @GET("https://profiles.example/profiles/{$APP_PACKAGE_NAME}.json")
    @Headers("Accept: application/json")
    fun getDefaultProfile(@Path(APP_PACKAGE_NAME) appPackageName: String): Call<CldProfileEntity>

    companion object {
        private const val ID = "id"
        private const val APP_PACKAGE_NAME = "app_package_name"
    }
}
