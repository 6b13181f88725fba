/*
 * Fragment base for Bluetooth screens that reruns btCheckRequiredPermissions on every resume,
 * adapter change, location or GPS change, and result of the location permission request.
 * Connection changes reach the subclass as a boolean, and permission-enabled events go to
 * btPermissionEnabled. Hosts must implement BaseBtFragmentListener.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.base.presentation.view.BaseFragment
import com.daltanor.base.presentation.view.BaseFragment.BaseFragmentListener
import com.daltanor.base.presentation.view.bluetooth.BaseBtFragment.BaseBtFragmentListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState

abstract class BaseBtFragment<T : BaseBtFragmentListener> : BaseFragment<T>(), BaseBtView {

    companion object {
        const val PERMISSION_LOCATION_REQUEST_CODE = 20
    }

    private var isAppOnBackground = false


    override fun onResume() {
        isAppOnBackground = false
        // The check runs before super.onResume, so the subclass reacts to the current state first.
        btCheckRequiredPermissions()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        isAppOnBackground = true
    }

    override fun onBtPermissionEnabled() {
        btPermissionEnabled()
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        btCheckRequiredPermissions()
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        // True only for CONNECTED; every other state is reported as disconnected.
        btAclConnectionStateChanged(state == ConnectionState.CONNECTED)
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        btCheckRequiredPermissions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            PERMISSION_LOCATION_REQUEST_CODE -> {
                // Uses the same request code 20 as BaseBtActivity and rechecks whether or not
                // access was granted.
                btCheckRequiredPermissions()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    abstract fun btCheckRequiredPermissions()

    abstract fun btAclConnectionStateChanged(isConnected: Boolean)

    abstract fun btPermissionEnabled()

    interface BaseBtFragmentListener : BaseFragmentListener


}
