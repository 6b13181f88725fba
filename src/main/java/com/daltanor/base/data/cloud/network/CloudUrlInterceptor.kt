/*
 * Points the app's HTTP clients at another server: when the system property cloud.url holds a base
 * URL, each request goes to that URL's scheme, host and port with its own path and query kept, so
 * absolute URLs in the API annotations are redirected too. When the property is unset, requests
 * go out unchanged. The property is read on every request.
 */
package com.daltanor.base.data.cloud.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

object CloudUrlInterceptor : Interceptor {

    const val PROPERTY = "cloud.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(PROPERTY)?.let { HttpUrl.parse(it) } ?: return chain.proceed(request)
        val url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
