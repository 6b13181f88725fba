/*
 * Presenter for the firmware update activity: it turns connection and Bluetooth adapter events
 * from its base class into calls on the attached DfuActivityView, and checks location requirements
 * before the view may go on. The base class supplies view(), the permission checks and the state
 * callbacks. Every view call goes through view()?, so events that arrive while no view is attached
 * are dropped. isShowingConnectionError is the only state it holds, and onCreate reads it.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPermPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor

import javax.inject.Inject

import timber.log.Timber

class DfuActivityPresenter @Inject constructor(
        private val deviceInteractor: DeviceInteractor,
        locationRepository: LocationRepository,
        btAclRepository: BtAclRepository,
        btRepository: BtRepository,
        bleDeviceProvider: BleDeviceProvider,
        contextProvider: CoroutineContextProvider): BaseBtPermPresenter<DfuActivityView>
(locationRepository, btRepository, btAclRepository, bleDeviceProvider, contextProvider)
{
    /**
     * Read in onCreate; if it is already true there, the error dialog is shown again.
     */
    var isShowingConnectionError = false

    override fun onCreate() {
        super.onCreate()

        showBluetoothAlert = false
        if (isShowingConnectionError) view()?.onShowErrorDialog()
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
        // Every state other than CONNECTED is reported to the view as a disconnect.
        when (state) {
            ConnectionState.CONNECTED -> {
                view()?.onDeviceConnected()
            }
            else -> {
                view()?.onDeviceDisconnected()
            }
        }
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth connection - state: $state")
        when (state) {
            // Only ENABLED reaches the view, where it re-enables the retry button.
            BluetoothAdapterState.ENABLED -> {
                view()?.enableTryAgainBtn()
            }
            BluetoothAdapterState.DISABLED -> {
            }
            else -> {
            }
        }
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        Timber.i("[onBtLocationGpsStateChanged] Bluetooth GPS location - state: $state")
    }

    override fun checkRequiredPermissions() {
        // The checks run in order and stop at the first failure, so the view gets at most one
        // alert per call: system location provider off first, then app location permission
        // missing, and onPermissionEnabled only when both pass.
        if (!isLocationProviderEnabled()) {
            view()?.showGPSPermissionAlert()
        } else if (!isAppLocationPermissionGranted()) {
            view()?.showAppLocationPermissionAlert()
        } else {
            view()?.onPermissionEnabled()
        }
    }
}
