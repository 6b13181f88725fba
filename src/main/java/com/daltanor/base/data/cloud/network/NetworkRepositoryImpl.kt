/*
 * Tracks connectivity by registering itself as a ConnectivityManager callback for cellular or
 * Wi-Fi networks and pushing CONNECTED or DISCONNECTED into a conflated broadcast channel, so a
 * late subscriber receives only the most recent state. onCreate must run before any callback can
 * fire. It also seeds DISCONNECTED when NetworkStateManager finds no Wi-Fi or cellular active
 * network, because registering produces no callback when nothing matches. hasNetwork turns true on
 * onAvailable and false once every matching network is lost, and onDestroy unregisters this same instance.
 */
package com.daltanor.base.data.cloud.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.daltanor.common.model.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import timber.log.Timber

class NetworkRepositoryImpl @Inject constructor(
    context: Context,
    private val networkStateManager: NetworkStateManager,
) : ConnectivityManager.NetworkCallback(), NetworkRepository {

    private var isAvailable = false

    private val availableNetworks = mutableSetOf<Network>()

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Transport types are alternatives, so a network with either cellular or Wi-Fi transport
     * matches the request.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private val networkStateChannel = ConflatedBroadcastChannel<NetworkState>()

    override val networkState: ConflatedBroadcastChannel<NetworkState> get() = networkStateChannel
    override val hasNetwork: Boolean
        get() = isAvailable


    override fun onCreate() {
        try {
            connectivityManager.registerNetworkCallback(networkRequest, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When already connected nothing is offered here; CONNECTED arrives through onAvailable
        // instead.
        if (networkStateManager.isConnected().not()) {
            networkStateChannel.offer(NetworkState.DISCONNECTED)
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering a callback that was never registered throws, for example after
            // registration failed in onCreate; the exception is only printed.
            connectivityManager.unregisterNetworkCallback(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 웹서비스 가능한 네트워크에 연결되었을 때
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        availableNetworks.add(network)
        isAvailable = true
        Timber.i("[onAvailable] Network connection - Has internet connection!")
        networkStateChannel.offer(NetworkState.CONNECTED)
    }


    /**
     * 웹서비스 가능한 네트워크에 연결시도를 했지만 네트워크에 연결되지 않은 경우 콜백
     */
    override fun onUnavailable() {
        super.onUnavailable()
        Timber.i("[onAvailable] Network connection - Internet unavailable!")
        // isAvailable is left unchanged here; only the channel reports the failure.
        networkStateChannel.offer(NetworkState.DISCONNECTED)
    }

    /**
     * 웹서비스 가능한 네트워크에서 연결이 끊어졌을 때
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        availableNetworks.remove(network)
        if (availableNetworks.isEmpty()) {
            isAvailable = false
            networkStateChannel.offer(NetworkState.DISCONNECTED)
        }
        Timber.i("[onAvailable] Network connection - No internet connection!")
    }

}
