/*
 * View contract adding permission alerts and an all-clear callback to Bluetooth views.
 */
package com.daltanor.base.presentation.view.bluetooth

interface BaseBtPermView : BaseBtView {

    fun showBluetoothPermissionAlert()

    fun showGPSPermissionAlert()

    fun showAppLocationPermissionAlert()

    fun onPermissionEnabled()
}
