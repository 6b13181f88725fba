/*
 * The network state stream: without an active network it starts DISCONNECTED, then follows the
 * connectivity callback it registers, CONNECTED when a network comes up and DISCONNECTED when the
 * last one is lost.
 */
package com.daltanor.base.data.cloud.network

import android.content.Context
import android.net.ConnectivityManager
import com.daltanor.common.model.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryImplTest {
    @Test
    fun followsNetworkConnectedThenLost() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(null)
        val repository = NetworkRepositoryImpl(context, NetworkStateManager(context))

        repository.onCreate()
        assertEquals(NetworkState.DISCONNECTED, repository.networkState.valueOrNull)

        // The app's own network watcher may have registered a callback too: each follows its own repository.
        val callbacks = connectivity.networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        val other = ShadowNetwork.newInstance(2)
        callbacks.forEach { it.onAvailable(network); it.onAvailable(other); it.onLost(other) }
        assertEquals(NetworkState.CONNECTED, repository.networkState.valueOrNull)
        assertTrue(repository.hasNetwork)

        callbacks.forEach { it.onLost(network) }
        assertEquals(NetworkState.DISCONNECTED, repository.networkState.valueOrNull)
        assertFalse(repository.hasNetwork)
    }
}
