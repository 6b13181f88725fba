/*
 * Declares the callbacks a Bluetooth-aware screen implements. ACL connection, adapter and location
 * GPS changes arrive as states, alongside prompts for permission grants, the location
 * permission request and the location settings.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.view.base.BaseView

interface BaseBtView: BaseView
{
    fun onBtAclConnectionStateChanged(state: ConnectionState)
    fun onBtAdapterStateChanged(state: BluetoothAdapterState)
    fun onBtLocationGpsStateChanged(state: LocationGpsState)
    fun onBtPermissionEnabled()
    fun onRequestLocationPermission()
    fun onShowLocationSettings()
}
