/*
 * Activity base that keeps Bluetooth permission prompts in step with the lifecycle: every resume,
 * adapter change, location or GPS change and location permission result calls the subclass's
 * btCheckRequiredPermissions, which decides which alert to raise through btShowPermissionAlert.
 * Alerts appear as a single BtAlertDialog held in one field, replaced on each show and dismissed
 * on pause. Positive clicks and enabled permissions are handed back to subclass hooks. Location
 * settings open through a lazily injected navigator, so it is only built on first use.
 */
package com.daltanor.base.presentation.view.bluetooth

import android.Manifest
import androidx.core.app.ActivityCompat
import com.daltanor.base.presentation.view.BaseActivity
import com.daltanor.base.presentation.view.custom.BtAlertDialog
import com.daltanor.base.presentation.view.custom.BtAlertDialogListener
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import dagger.Lazy
import javax.inject.Inject

abstract class BaseBtActivity : BaseActivity(), BaseBtPermView, BtAlertDialogListener {

    companion object {
        const val PERMISSION_LOCATION_REQUEST_CODE = 20
    }

    /**
     * False between onResume and onPause; while true, new alerts are built but not displayed.
     */
    private var isAppOnBackground = false
    private var permissionAlertDialog: BtAlertDialog? = null

    @Inject
    lateinit var baseNavigator: Lazy<BaseBtNavigator>

    /**
     * Each alert request becomes a type code for the subclass: Bluetooth is 1, app location
     * permission 2, GPS 3.
     */
    override fun showBluetoothPermissionAlert() {
        btShowPermissionAlert(1)
    }

    override fun showGPSPermissionAlert() {
        btShowPermissionAlert(3)
    }

    override fun showAppLocationPermissionAlert() {
        btShowPermissionAlert(2)
    }

    override fun onRequestLocationPermission() {
        requestLocationPermission()
    }

    override fun onShowLocationSettings() {
        baseNavigator.get().showLocationSettings(this)
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_LOCATION_REQUEST_CODE)
    }

    /**
     * Dismissing the previous dialog first keeps at most one permission alert on screen.
     */
    protected fun showPermissionAlert(msgType: Int) {
        permissionAlertDialog?.dismiss()
        permissionAlertDialog = null

        permissionAlertDialog = BtAlertDialog.newInstance(msgType)
        onShowPermissionAlert(permissionAlertDialog!!, BtAlertDialog::class.java.name)
    }

    protected fun hidePermissionAlert() {
        permissionAlertDialog?.dismiss()
        permissionAlertDialog = null
    }

    override fun onResume() {
        // Cleared before the check so that an alert raised by it can be shown.
        isAppOnBackground = false
        btCheckRequiredPermissions()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

        isAppOnBackground = true
        // The dialog is closed on every pause; the next resume's check raises it again if it is
        // still needed.
        hidePermissionAlert()
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {}

    override fun onBtAlertDialogPositiveClick(type: Int) {
        btPermissionAlertPositiveClick(type)
    }

    private fun onShowPermissionAlert(dialog: BtAlertDialog, tag: String) {
        if (!isAppOnBackground) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    override fun onPermissionEnabled() {
        btPermissionEnabled()
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        btCheckRequiredPermissions()
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        btCheckRequiredPermissions()
    }

    override fun onBtPermissionEnabled() {
        btPermissionEnabled()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            // Rechecks whatever the grant result was, letting the subclass read the new permission
            // state.
            PERMISSION_LOCATION_REQUEST_CODE -> {
                btCheckRequiredPermissions()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }

    }

    abstract fun btCheckRequiredPermissions()

    abstract fun btShowPermissionAlert(type: Int)

    abstract fun btPermissionAlertPositiveClick(type: Int)

    abstract fun btPermissionEnabled()
}
