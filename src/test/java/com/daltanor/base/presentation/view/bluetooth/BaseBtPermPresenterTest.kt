/*
 * The Bluetooth permission decisions a screen's presenter takes with the real repositories: a
 * Bluetooth adapter that is off raises the Bluetooth alert, an adapter that is on clears the
 * screen; location that is off and a missing location permission are reported as such; and a
 * request for the location permission reaches only a resumed screen; an adapter switched off is
 * handed on to the screen, which checks the permissions again.
 */
package com.daltanor.base.presentation.view.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.daltanor.base.data.common.repository.LocationRepositoryImpl
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepositoryImpl
import com.daltanor.ble.BtRepositoryImpl
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBtPermPresenterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val screen = RecordingView()
    private val presenter = object : BaseBtPermPresenter<RecordingView>(
        LocationRepositoryImpl(context), BtRepositoryImpl(context, bluetoothManager), BtAclRepositoryImpl(context),
        object : BleDeviceProvider(bluetoothManager) {
            override val coroutineContext = Dispatchers.Main
            override fun consumeNotificationEvent() {}
        },
        CoroutineContextProvider()
    ) {
        override fun onBtLocationGpsStateChanged(state: LocationGpsState) {}
        override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {}
        override fun onBtAclConnectionStateChanged(state: ConnectionState) {}
        override fun onConnectionStateChanged(state: ConnectionState) {}
    }.apply { attachView(screen, screen.lifecycle) }

    @Test
    fun adapterOffRaisesTheBluetoothAlert() {
        shadowOf(bluetoothManager.adapter).setEnabled(false)
        presenter.checkRequiredPermissions()
        assertEquals(listOf("bluetoothAlert"), screen.calls)

        shadowOf(bluetoothManager.adapter).setEnabled(true)
        presenter.checkRequiredPermissions()
        assertEquals(listOf("bluetoothAlert", "permissionEnabled"), screen.calls)
    }

    @Test
    fun locationOffAndPermissionMissingAreReported() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertFalse(presenter.isLocationProviderEnabled())
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertTrue(presenter.isLocationProviderEnabled())

        assertFalse(presenter.isAppLocationPermissionGranted())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(presenter.isAppLocationPermissionGranted())
    }

    @Test
    fun locationPermissionIsRequestedOnlyFromAResumedScreen() {
        presenter.requestLocationPermission()
        assertEquals(emptyList<String>(), screen.calls)
        presenter.onResume()
        presenter.requestLocationPermission()
        assertEquals(listOf("requestLocationPermission"), screen.calls)
    }

    @Test
    fun adapterSwitchedOffReachesTheScreen() {
        presenter.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("adapter DISABLED"), screen.calls)
        presenter.onDestroy()
        // Lets the cancelled listeners end, so none stays subscribed to the process-wide
        // controller state channel for later tests.
        shadowOf(Looper.getMainLooper()).idle()
    }

    class RecordingView : BaseBtPermView, LifecycleOwner {
        val calls = mutableListOf<String>()
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
        override fun showBluetoothPermissionAlert() { calls += "bluetoothAlert" }
        override fun showGPSPermissionAlert() { calls += "gpsAlert" }
        override fun showAppLocationPermissionAlert() { calls += "locationPermissionAlert" }
        override fun onPermissionEnabled() { calls += "permissionEnabled" }
        override fun onBtAclConnectionStateChanged(state: ConnectionState) {}
        override fun onBtAdapterStateChanged(state: BluetoothAdapterState) { calls += "adapter $state" }
        override fun onBtLocationGpsStateChanged(state: LocationGpsState) {}
        override fun onBtPermissionEnabled() {}
        override fun onRequestLocationPermission() { calls += "requestLocationPermission" }
        override fun onShowLocationSettings() {}
    }
}
