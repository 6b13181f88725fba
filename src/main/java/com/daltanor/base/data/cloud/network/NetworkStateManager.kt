/*
 * Answers on demand whether the current default network uses Wi-Fi or cellular transport;
 * NetworkRepositoryImpl calls it once to seed the initial offline state.
 */
package com.daltanor.base.data.cloud.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkStateManager @Inject constructor(
    private val context: Context,
) {

    /**
     * 활성 네트워크가 Wi-Fi 또는 셀룰러인지 확인
     */
    fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        // With no active network the run block is skipped and the elvis yields false.
        return cm.activeNetwork?.run {
            val nc = cm.getNetworkCapabilities(this) ?: return@run false
            when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } ?: false
    }
}
