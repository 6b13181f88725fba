/*
 * Abstracts location access: lifecycle hooks that start and stop listening, checks for permission
 * and providers, and a channel of GPS state changes.
 */
package com.daltanor.base.data.common.repository

import com.daltanor.common.model.LocationGpsState
import kotlinx.coroutines.channels.BroadcastChannel

interface LocationRepository {
    fun onCreate()
    fun onDestroy()
    fun isLocationPermissionGranted(): Boolean
    fun isLocationProviderEnabled(): Boolean
    fun gpsProviderState(): BroadcastChannel<LocationGpsState>
}
