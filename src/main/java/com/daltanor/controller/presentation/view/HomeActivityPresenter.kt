/*
 * Connects the home screen to the shared Bluetooth-permission presenter base by passing every
 * injected repository, device provider and coroutine context straight to the base constructor. All
 * four state callbacks are overridden with empty bodies, so location/GPS, adapter, ACL and
 * connection changes reach this class but produce no view updates here. The permission check
 * adds the location alerts to the base's Bluetooth one.
 */
package com.daltanor.controller.presentation.view

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPermPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import javax.inject.Inject

class HomeActivityPresenter @Inject constructor(
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPermPresenter<HomeActivityView>(
    locationRepository,
    btRepository, btAclRepository,
    bleDeviceProvider,
    contextProvider
) {

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    /**
     * With the adapter on, the location checks follow, in the order DfuActivityPresenter uses:
     * the location provider off raises the GPS alert, then a missing location permission its
     * alert; the view's handlers for both alerts ask for the setting and the permission.
     */
    override fun checkRequiredPermissions() {
        when {
            !isBluetoothEnabled() || isLocationProviderEnabled() && isAppLocationPermissionGranted() ->
                super.checkRequiredPermissions()
            !isLocationProviderEnabled() -> view()?.showGPSPermissionAlert()
            else -> view()?.showAppLocationPermissionAlert()
        }
    }

    /**
     * The view's onConnectionStateChanged takes a Boolean, while this override receives a
     * ConnectionState and forwards nothing.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
    }

}
