/*
 * Sets up the cloud profile client. A Retrofit instance targets the profile endpoint and runs on
 * an OkHttp client with a disk cache and an interceptor. Its Gson reads and writes only @Expose
 * fields. The interceptor attaches the logged-in user's bearer token to requests whose host
 * matches the endpoint and passes every other request through unchanged. CldProfileApiImpl wraps
 * that Retrofit, and CldProfileRepositoryImpl combines it with network state and a mapper.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.daltanor.base.data.cloud.network.CloudUrlInterceptor
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApiImpl
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import com.tallavik.android.auth.certificate.CertAuthenticationModel

import java.io.IOException

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
class AnnabelleCloudModule {
    @Provides
    @Singleton
    @Named("com.daltanor.controller.annabelle.apiBaseUrlProfile")
    fun provideProfileEndPoint(): String = PROFILE_END_POINT

    /**
     * Retrofit normalizes a host-only URL like the endpoint to end in "/", which it requires of a
     * base URL. The OkHttp client and Gson must be requested under the same names they are
     * provided with.
     */
    @Provides
    @Singleton
    @Named("com.daltanor.controller.annabelle.Retrofit")
    fun provideRetrofit(
            @Named("com.daltanor.controller.annabelle.apiBaseUrlProfile") url: String,
            @Named("com.daltanor.controller.annabelle.OkHttp") okHttpClient: OkHttpClient,
            @Named("com.daltanor.controller.annabelle.Gson") gSon: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gSon))
            .build()
    }

    @Provides
    @Singleton
    @Named("com.daltanor.controller.annabelle.OkHttp")
    fun provideOKHttpClient(context:Context):OkHttpClient{

        //Max cache size is 10 Mb
        var cache = Cache(context.cacheDir,10 * 1024 * 1024)

        // The token is read from CertAuthenticationModel on every request, so the singleton client
        // always sends whatever token is current when a call runs, not the one present when the
        // client was built.
        var builder = OkHttpClient.Builder().addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                var originalRequest = chain.request()

                Timber.i("[OkHttpClient] Request headers = "+originalRequest.headers())


                val BASE_HTTPS = "https://"+originalRequest.url().host()
                if (BASE_HTTPS.equals(PROFILE_END_POINT)){
                    val instance = CertAuthenticationModel.getInstance()
                    var modifiedRequest=originalRequest.newBuilder().addHeader("Authorization", "Bearer "+ instance.loggedInJWTToken).build()

                    // The bearer token is left out of the log
                    Timber.i("[OkHttpClient] Modified request Headers = "+modifiedRequest.headers().newBuilder().removeAll("Authorization").build())

                    val response = chain.proceed(modifiedRequest)
                    Timber.i("[OkHttpClient] Response = "+response)

                    return response
                }
                else{
                    val response = chain.proceed(originalRequest)
                    Timber.i("[OkHttpClient] Response = "+response)
                    return response
                }
            }
        }).addInterceptor(CloudUrlInterceptor).cache(cache)


        return builder.build()
    }

    @Provides
    @Singleton
    @Named("com.daltanor.controller.annabelle.Gson")
    fun provideGson():Gson{
        // Gson skips any field without @Expose, both when parsing responses and when writing
        // request bodies. Pretty printing only changes whitespace in the output.
        return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create()
    }

    @Provides
    @Singleton
    fun provideCloudProfileApi(@Named("com.daltanor.controller.annabelle.Retrofit") retrofit: Retrofit): CldProfileApi {
        return CldProfileApiImpl(retrofit)
    }

    @Provides
    @Singleton
    fun provideCloudProfileRepository(
        networkStateManager: NetworkStateManager,
        cldProfileApi: CldProfileApi,
        cldProfileMapper: CldProfileMapper
    ): CldProfileRepository {
        return CldProfileRepositoryImpl(
            networkStateManager,
            cldProfileApi,
            cldProfileMapper
        )
    }

    companion object {
        private const val PROFILE_END_POINT = "https://profiles.example"
    }
}
