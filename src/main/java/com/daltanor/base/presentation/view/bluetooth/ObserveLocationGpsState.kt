/*
 * Builds a presenter-bound suspend block that listens to the location repository's GPS provider
 * state. ENABLED and DISABLED values are logged, then passed to the matching presenter action on
 * the main thread, but only while showView is true. Every other state is ignored.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.common.model.LocationGpsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import timber.log.Timber

internal val BaseBtPresenter<*>.locationListener: suspend CoroutineScope.() -> Unit
    get() = {
        locationRepository.gpsProviderState().openSubscription().consumeEach {
            when (it) {
                LocationGpsState.ENABLED -> {
                    Timber.i("Permission: Location is ON!")
                    // return@consumeEach drops only this value and keeps listening, so states that
                    // arrive while the view is hidden are logged but never delivered.
                    if (showView.not()) return@consumeEach
                    withContext(Dispatchers.Main) {
                        locationEnabledAction(it)
                    }
                }
                LocationGpsState.DISABLED -> {
                    Timber.i("Permission: Location is OFF!")
                    if (showView.not()) return@consumeEach
                    withContext(Dispatchers.Main) {
                        locationDisabledAction(it)
                    }
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }
