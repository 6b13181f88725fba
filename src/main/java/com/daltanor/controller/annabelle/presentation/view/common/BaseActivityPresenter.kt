/*
 * Open presenter built on BaseBtPermPresenter that receives Bluetooth adapter, location/GPS, ACL
 * and device connection state callbacks and ignores them all. Subclasses override only the events
 * they care about. Its @Inject constructor lets the dependency graph supply the repositories,
 * device provider and coroutine context.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPermPresenter
import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider

import javax.inject.Inject

open class BaseActivityPresenter<View : BaseBtPermView> @Inject constructor(
        locationRepository: LocationRepository,
        btAclRepository: BtAclRepository,
        btRepository: BtRepository,
        bleDeviceProvider: BleDeviceProvider,
        contextProvider: CoroutineContextProvider
) : BaseBtPermPresenter<View>(locationRepository, btRepository, btAclRepository, bleDeviceProvider, contextProvider) {

    /**
     * The empty bodies mean these state changes produce no reaction unless a subclass overrides
     * them.
     */
    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
    }

    override fun onConnectionStateChanged(state: ConnectionState) {
    }
}
