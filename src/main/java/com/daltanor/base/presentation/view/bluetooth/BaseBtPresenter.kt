/*
 * Turns the Bluetooth adapter, ACL link, location/GPS and BLE connection state channels into calls
 * on a presenter whose subclasses react through abstract hooks. onCreate calls each repository's
 * onCreate and starts one coroutine per channel. onDestroy calls each repository's onDestroy and
 * cancels those coroutines. Each coroutine keeps only the states it cares about and switches to
 * the main context before calling back; adapter, ACL and GPS changes then reach the attached view
 * too. A showView flag, true between onResume and onPause, gates the permission and settings
 * requests sent to the view.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseBtPresenter<View : BaseBtView>(
    internal val locationRepository: LocationRepository,
    internal val btAclRepository: BtAclRepository,
    internal val btRepository: BtRepository,
    internal val bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BasePresenter<View>(contextProvider) {

    /**
     * Protected for subclasses; this class itself never assigns or reads it.
     */
    protected var cachedConnectionState: ConnectionState? = null

    /**
     * The ACL listener does not check this flag and calls the view whenever one is attached.
     */
    internal var showView = false

    /**
     * Each job holds the coroutine consuming one channel, so it can be cancelled when listeners
     * are registered again or torn down.
     */
    private var cachedConnectionJob: Job? = null
    private var locationStatusJob: Job? = null
    private var aclStatusJob: Job? = null
    private var btStatusJob: Job? = null

    /**
     * Job references are kept after cancel, which is harmless because cancelling a finished job
     * has no effect.
     */
    private fun unregisterListener() {
        Timber.i("[registerListener] Register Listeners - Un-registering BT adapter, location and ACL...")
        locationRepository.onDestroy()
        btRepository.onDestroy()
        btAclRepository.onDestroy()
        cachedConnectionJob?.cancel()
        locationStatusJob?.cancel()
        aclStatusJob?.cancel()
        btStatusJob?.cancel()
    }

    private fun registerListener() {
        Timber.i("[registerListener] Register Listeners - Registering connection, BT adapter, location and ACL...")
        locationRepository.onCreate()
        btRepository.onCreate()
        btAclRepository.onCreate()
        // Cancelling earlier jobs first means a repeated onCreate leaves one consumer per channel,
        // not two competing for the same elements.
        cachedConnectionJob?.cancel()
        locationStatusJob?.cancel()
        aclStatusJob?.cancel()
        btStatusJob?.cancel()
        connectionListener()
        bluetoothAdapterListener()
        locationListener()
        aclListener()
    }

    open fun onCreate() {
        registerListener()
    }

    open fun onResume() {
        showView = true
    }

    open fun onPause() {
        showView = false
    }

    open fun onDestroy() {
        unregisterListener()
    }

    fun enableBluetooth() {
        btRepository.enableBluetoothAdapter()
    }

    fun isBluetoothEnabled() = btRepository.isAdapterEnabled()

    abstract fun onBtLocationGpsStateChanged(state: LocationGpsState)

    abstract fun onBtAdapterStateChanged(state: BluetoothAdapterState)

    abstract fun onBtAclConnectionStateChanged(state: ConnectionState)

    /**
     * Dropped while paused, so a request raised in the background is never queued for later.
     */
    fun requestLocationPermission() {
        if (!showView) return
        view()?.onRequestLocationPermission()
    }

    fun showLocationSettings() {
        if (!showView) return
        view()?.onShowLocationSettings()
    }

    abstract fun onConnectionStateChanged(state: ConnectionState)

    private fun connectionListener() {
        cachedConnectionJob = launch {
            // consumeEach suspends for each element until the channel closes or the job is
            // cancelled, and it cancels the channel when it stops.
            bleDeviceProvider.connectionStateListener.consumeEach { connectionState ->
                when (connectionState) {
                    ConnectionState.CONNECTED,
                    ConnectionState.DISCONNECTED,
                    ConnectionState.CONNECTING -> withContext(contextProvider.main) {
                        onConnectionStateChanged(connectionState)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun locationListener() {
        locationStatusJob = launch {
            locationRepository.gpsProviderState().consumeEach { locationGpsState ->
                when (locationGpsState) {
                    LocationGpsState.ENABLED,
                    LocationGpsState.DISABLED -> withContext(contextProvider.main) {
                        updateBtLocationGpsState(locationGpsState)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun bluetoothAdapterListener() {
        btStatusJob = launch {
            btRepository.adapterState.consumeEach { adapterState ->
                when (adapterState) {
                    BluetoothAdapterState.ENABLED,
                    BluetoothAdapterState.DISABLED -> withContext(contextProvider.main) {
                        onBtAdapterStateChanged(adapterState)
                        view()?.onBtAdapterStateChanged(adapterState)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun aclListener() {
        aclStatusJob = launch {
            btAclRepository.connectionStateChannel.consumeEach { connectionState ->
                // Both link changes are passed to the presenter first, then to the view if attached
                when (connectionState) {
                    // Other ACL states are dropped. Both calls run inside one main-context block,
                    // so the view sees the state only after the subclass hook has returned.
                    ConnectionState.CONNECTED -> withContext(contextProvider.main) {
                        onBtAclConnectionStateChanged(connectionState)
                        view()?.onBtAclConnectionStateChanged(connectionState)
                    }
                    ConnectionState.DISCONNECTED -> withContext(contextProvider.main) {
                        onBtAclConnectionStateChanged(connectionState)
                        view()?.onBtAclConnectionStateChanged(connectionState)
                    }
                    else -> Unit
                }
            }
        }
    }
}
