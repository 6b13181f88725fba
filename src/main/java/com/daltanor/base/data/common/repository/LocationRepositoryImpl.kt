/*
 * Listens for the system's location-provider broadcasts and republishes the GPS provider's on/off
 * state on a conflated channel, and also answers one-off permission and provider checks. onCreate
 * registers the receiver with the injected context and onDestroy unregisters it, so they must be
 * paired on the same instance. Between those calls, every provider change pushes ENABLED or
 * DISABLED. Nothing is emitted until the first change arrives after registration, and late
 * subscribers see only the newest state.
 */
package com.daltanor.base.data.common.repository

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.daltanor.common.model.LocationGpsState
import javax.inject.Inject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class LocationRepositoryImpl @Inject constructor(private val context: Context) : LocationRepository {
    /**
     * Conflated: it holds only the most recent state and offer never suspends, so a burst of
     * changes collapses to the last one.
     */
    private val gpsProviderState: BroadcastChannel<LocationGpsState> =
        ConflatedBroadcastChannel()
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                    val locationManager = context
                        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsProviderEnabled =
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (!isGpsProviderEnabled) {
                        gpsProviderState.offer(LocationGpsState.DISABLED)
                    } else {
                        gpsProviderState.offer(LocationGpsState.ENABLED)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as the service lookup, is logged, and that one update is
                // dropped rather than crashing the receiver.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate() {
        context.registerReceiver(broadcastReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // it is swallowed here so onDestroy tolerates running without onCreate.
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only fine location is checked, so an app granted only coarse location gets false.
     */
    override fun isLocationPermissionGranted(): Boolean {
        return try {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun isLocationProviderEnabled(): Boolean {
        return try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsProviderEnabled =
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkProviderEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // True when either provider is on. For example, GPS off with network on gives true,
            // while the receiver above would publish DISABLED for that same state.
            isGpsProviderEnabled || isNetworkProviderEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun gpsProviderState(): BroadcastChannel<LocationGpsState> {
        return gpsProviderState
    }
}
