/*
 * Consumes the BLE connection-state stream inside a presenter coroutine, forwarding only connected
 * and disconnected states to the presenter's handler on the main thread.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.common.model.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun BaseBtPresenter<*>.listenConnectionStates() {
    // consumeEach suspends until the channel closes or the coroutine is cancelled, so the caller
    // stays blocked here for the subscription's lifetime.
    bleDeviceProvider.getConnectionStateListener().openSubscription().consumeEach { connectionState ->
        when (connectionState) {
            ConnectionState.CONNECTED -> {
                Timber.i("Permission: Device is connected!")

                // States arriving while showView is false are only logged, never replayed later.
                if (showView) {
                    withContext(Dispatchers.Main) {
                        onConnectionStateChanged(connectionState)
                    }
                }
            }
            ConnectionState.DISCONNECTED -> {
                Timber.i("Permission: Device is disconnected!")

                if (showView) {
                    withContext(Dispatchers.Main) {
                        onConnectionStateChanged(connectionState)
                    }
                }
            }
            // Connecting is logged but never reaches the handler.
            ConnectionState.CONNECTING -> {
                Timber.i("Permission: Device is connecting...")
            }
        }
    }
}
