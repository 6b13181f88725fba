/*
 * Reports whether the device's current default network is reached over a cellular or Wi-Fi
 * transport, queried from ConnectivityManager on each call.
 */
package com.daltanor.controller.annabelle.data.cloud.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utility class to check network connectivity status
 */
@Singleton
class NetworkStateManager @Inject constructor(
    private val context: Context
) {
    /**
     * Returns true when the active network uses a cellular or Wi-Fi transport
     */
    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network, and that case falls through to
        // false.
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A null capabilities object, or a network reached over any other transport such as
            // Ethernet, yields false.
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                   capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
        return false
    }
}
