/*
 * Android shortcuts: the remote Bluetooth device for an address, and swapping the fragment shown
 * in a container of an activity.
 */
package com.daltanor.common.extensions

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun deviceFor(bluetoothManager: BluetoothManager, address: String): BluetoothDevice =
    bluetoothManager.adapter.getRemoteDevice(address)

fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}
