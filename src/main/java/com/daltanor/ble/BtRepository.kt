/*
 * Declares the Bluetooth operations the app relies on. onCreate and onDestroy must bracket its
 * use. Two always-latest channels carry adapter and bond state. Bonded and connected devices can
 * be looked up and narrowed by name fragments and a service UUID string. It also enables and
 * disables the adapter, bonds and unbonds devices, and derives a DFU device.
 */
package com.daltanor.ble

import android.bluetooth.BluetoothDevice
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.ble.model.BondState
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

interface BtRepository {
    fun onCreate()
    fun onDestroy()
    val adapterState: ConflatedBroadcastChannel<BluetoothAdapterState>
    val bondState: ConflatedBroadcastChannel<BondState>
    fun enableBluetoothAdapter()
    fun disableBluetoothAdapter()
    fun getBondedDevices(): Set<BluetoothDevice>
    fun getBondedDevices(withNames: List<String>): Set<BluetoothDevice>
    fun getBondedDevices(withUuid: String): Set<BluetoothDevice>
    fun getBondedDevices(withNames: List<String>, withUuid: String): Set<BluetoothDevice>
    fun getConnectedDevices(btProfile: Int): Set<BluetoothDevice>
    fun getConnectedDevices(btProfile: Int, withNames: List<String>): Set<BluetoothDevice>
    fun getConnectedDevices(btProfile: Int, withUuid: String): Set<BluetoothDevice>
    fun getConnectedDevices(btProfile: Int, withNames: List<String>, withUuid: String): Set<BluetoothDevice>
    fun isAdapterEnabled(): Boolean
    fun isDeviceBonded(address: String): Boolean
    fun isDeviceConnected(address: String, btProfile: Int): Boolean
    /**
     * An empty address is the default, which leaves the implementation to choose the base device
     * itself.
     */
    fun getDfuDevice(address: String = ""): BluetoothDevice?
    fun toDevice(address: String): BluetoothDevice?
    suspend fun bond(address: String, delayAfter: Long = 0): Boolean
    fun removeBond(address: String): Boolean
}
