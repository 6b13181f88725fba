/*
 * Builds the network stack and the cloud data layer for games. A fixed base URL, a Gson limited to
 * @Expose fields and a logging OkHttpClient are combined into one named Retrofit instance, and
 * both API implementations are created from it. Each API is then wrapped into its repository
 * together with a mapper, the Context and the NetworkStateManager. Every binding is
 * singleton-scoped, so the whole chain is built once per component, lazily, on the first request
 * for any API or repository.
 */
package com.daltanor.controller.presentation.internal.di.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.daltanor.base.data.cloud.network.CloudUrlInterceptor
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper
import com.daltanor.controller.data.cloud.network.api.CldGameApi
import com.daltanor.controller.data.cloud.network.api.CldGameApiImpl
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApiImpl
import com.daltanor.controller.data.cloud.repository.CldGameRepository
import com.daltanor.controller.data.cloud.repository.CldGameRepositoryImpl
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

@Module
class GameCloudModule {
    @Provides
    @Singleton
    @Named("appApiBaseUrlDefaultProfile")
    fun provideApiBaseUrlDefaultProfile(): String = "https://cdn.example"

    @Provides
    @Singleton
    @Named("appGson")
    fun provideGson(): Gson {
        // This Gson reads and writes only fields annotated with @Expose, so a new entity field
        // without that annotation is skipped when parsing. Pretty printing affects only serialized
        // output.
        val gsonBuilder = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setPrettyPrinting()
        return gsonBuilder.create()
    }

    @Provides
    @Singleton
    @Named("appOkHttp")
    fun provideOKHttpClient(context: Context): OkHttpClient {
        // The interceptor logs the request headers before the call and the response summary after
        // it, then returns the response from proceed unchanged. It only observes traffic, and
        // bodies are never logged.
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                Timber.i("[OkHttpClient] Request headers = ${request.headers()}")
                val response = chain.proceed(request)
                Timber.i("[OkHttpClient] Response = $response")
                response
            })
            .addInterceptor(CloudUrlInterceptor)
        return httpClientBuilder.build()
    }

    /**
     * Both API implementations share this one Retrofit, so every endpoint resolves against the
     * same base URL, client and converter.
     */
    @Provides
    @Singleton
    @Named("appRetrofit")
    fun provideRetrofit(
        @Named("appApiBaseUrlDefaultProfile") apiBaseUrlDefaultProfile: String,
        @Named("appOkHttp") okHttpClient: OkHttpClient,
        @Named("appGson") gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(apiBaseUrlDefaultProfile)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideCloudSupportGameApi(
        @Named("appRetrofit") retrofit: Retrofit
    ): CldSupportGameApi {
        return CldSupportGameApiImpl(retrofit)
    }

    @Provides
    @Singleton
    fun provideCloudSupportGameRepository(
        context: Context,
        networkStateManager: NetworkStateManager,
        cldSupportGameApi: CldSupportGameApi,
        cldSupportGameMapper: CldSupportGameMapper
    ): CldSupportGameRepository {
        return CldSupportGameRepositoryImpl(
            context,
            networkStateManager,
            cldSupportGameApi,
            cldSupportGameMapper
        )
    }

    @Provides
    @Singleton
    fun providCloudGameApi(
        @Named("appRetrofit") retrofit: Retrofit
    ): CldGameApi {
        return CldGameApiImpl(retrofit)
    }

    @Provides
    @Singleton
    fun provideCloudGameRepository(
        context: Context,
        networkStateManager: NetworkStateManager,
        cldGameApi: CldGameApi,
        cldGameMapper: CldGameMapper
    ): CldGameRepository {
        return CldGameRepositoryImpl(
            context,
            networkStateManager,
            cldGameApi,
            cldGameMapper
        )
    }
}
