/*
 * Robolectric shadow of BluetoothAdapter for the controller stand-in, registered in
 * src/test/resources/robolectric.properties. Once ControllerDevice has set its HID host proxy, a
 * profile proxy request for HID_HOST is answered on another thread, as the system answers it later
 * rather than inside the call, and closing that proxy keeps it for the next request. Everything
 * else is Robolectric's own ShadowBluetoothAdapter.
 */
package com.daltanor.standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter

@Implements(BluetoothAdapter::class)
class ControllerAdapterShadow : ShadowBluetoothAdapter() {

    var hidHost: BluetoothProfile? = null

    @Implementation
    override fun getProfileProxy(context: Context?, listener: BluetoothProfile.ServiceListener?, profile: Int): Boolean {
        val host = hidHost
        if (profile != BluetoothProfile.HID_HOST || host == null || listener == null) {
            return super.getProfileProxy(context, listener, profile)
        }
        thread(isDaemon = true) { listener.onServiceConnected(profile, host) }
        return true
    }

    @Implementation
    override fun closeProfileProxy(profile: Int, proxy: BluetoothProfile?) {
        if (proxy == null || proxy !== hidHost) super.closeProfileProxy(profile, proxy)
    }
}
