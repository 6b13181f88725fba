/*
 * Implements the cloud profile repository by checking connectivity, running the matching API call
 * synchronously through request, and converting entities to Profiles with the mapper. Every public
 * operation throws Failure.NetworkConnection when offline, before any call is built. request turns
 * non-2xx responses into Failure.ServerError and substitutes a default for a null body, so callers
 * get either a mapped result or an exception.
 */
package com.daltanor.controller.annabelle.data.cloud.repository

import com.google.gson.Gson
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.annabelle.data.cloud.entity.profile.CldProfileEntity
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi
import com.daltanor.controller.annabelle.data.common.exception.Failure
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import timber.log.Timber

class CldProfileRepositoryImpl @Inject constructor(
    private val networkStateManager: NetworkStateManager,
    private val cloudProfileApi: CldProfileApi,
    private val cloudProfileMapper: CldProfileMapper
) : CldProfileRepository {

    private var mediaType: MediaType? = MediaType.parse("application/json")

    /**
     * A null response body becomes an empty list, and mapNotNull drops any entity that the mapper
     * cannot turn into a Profile.
     */
    override suspend fun getProfiles(deviceId: String): List<Profile> {
        if (networkStateManager.isConnected()) {
            return request(
                call = if (deviceId.isEmpty()) cloudProfileApi.getProfiles() else cloudProfileApi.getProfiles(deviceId),
                transform = { entities ->
                    entities.mapNotNull { cloudProfileMapper.toProfile(it) }
                },
                default = listOf()
            )
        } else {
            throw Failure.NetworkConnection()
        }
    }

    override suspend fun saveProfile(profile: Profile): Profile =
        if (networkStateManager.isConnected()) {
            Timber.i("[createProfile] Save Profile: Saving to cloud...")
            // The profile is mapped to an entity, serialized with a fresh Gson instance and sent
            // as a JSON body; the saved entity returned by the server is mapped back, or an empty
            // CldProfileEntity is mapped if the body is null.
            val savedProfile: Profile = request(
                call = cloudProfileApi.saveProfile(
                    profile.deviceId,
                    RequestBody.create(
                        mediaType,
                        Gson().toJson(cloudProfileMapper.toEntity(profile))
                    ).apply {
                        Timber.i("[createProfile] request body = ${this.getRequestBodyString()}")
                    }),
                transform = {
                    cloudProfileMapper.toProfile(it)!!
                },
                default = CldProfileEntity()
            )
            Timber.i("[createProfile] Save Profile: Profile saved to cloud!")

            // return saved profile.
            savedProfile
        }
        else {
            Timber.i("[createProfile] Save Profile: Error while saving to cloud!")
            throw Failure.NetworkConnection()
        }

    companion object {
        /**
         * Copies the body into an okio Buffer so it can be read as UTF-8 for logging; on
         * IOException the trace is printed and the result stays empty.
         */
        private fun RequestBody.getRequestBodyString(): String {
            var sRequestBodyString = ""
            try {
                val buffer = Buffer()
                this.writeTo(buffer)
                sRequestBodyString = buffer.readUtf8()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sRequestBodyString
        }
    }

    @Throws(IOException::class)
    override suspend fun deleteProfile(profile: Profile): Boolean =
        if (networkStateManager.isConnected()) {
            // The result is true only for a successful status code; exceptions thrown by execute
            // propagate.
            cloudProfileApi.deleteProfile(profile.deviceId, profile.appPackageName).execute()
                .isSuccessful
        }
        else {
            throw Failure.NetworkConnection()
        }

    override suspend fun getDefaultProfile(appPackageName: String): Profile =
        if (networkStateManager.isConnected()) {
            request(
                call = cloudProfileApi.getDefaultProfile(appPackageName),
                transform = {
                    cloudProfileMapper.toProfile(it)!!
                },
                default = CldProfileEntity()
            )
        }
        else {
            throw Failure.NetworkConnection()
        }

    /**
     * Executes the call on the current thread, blocking it. For example, a 404 response throws
     * Failure.ServerError(404), while a 200 with no body passes default to transform. Any
     * throwable is printed and rethrown unchanged.
     */
    private fun <T, R : Any> request(call: Call<T>, transform: (T) -> R, default: T) =
        try {
            val response = call.execute()
            when (response.isSuccessful) {
                true -> transform(response.body() ?: default)
                false -> {
                    Timber.i("[request] Error Request - response: $response")
                    throw Failure.ServerError(response.code())
                }
            }
        } catch (exception: Throwable) {
            exception.printStackTrace()
            throw exception
        }
}
