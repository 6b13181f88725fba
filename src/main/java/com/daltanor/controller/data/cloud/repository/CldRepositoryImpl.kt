/*
 * Base class that gives cloud repositories a JSON media type and a blocking Retrofit request
 * helper.
 */
package com.daltanor.controller.data.cloud.repository

import com.daltanor.common.error.CommonError
import okhttp3.MediaType
import retrofit2.Call

abstract class CldRepositoryImpl {

    protected var mediaType: MediaType? = MediaType.parse("application/json")

    /**
     * Executes on the caller's thread. A 2xx body, or default when the body is null, goes through
     * transform. Any other status becomes a ServerError carrying the HTTP code.
     */
    protected fun <T, R> request(call: Call<T>, transform: (T?) -> R, default: T?): R {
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
            // Every failure is logged here and then rethrown, so callers still receive it.
            e.printStackTrace()
            throw e
        }
    }
}
