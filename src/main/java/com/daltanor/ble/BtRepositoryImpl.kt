/*
 * Implements the repository on top of the system Bluetooth adapter. onCreate registers two
 * broadcast receivers that turn adapter and bond intents into values on conflated channels, so
 * collectors see only the newest state; onDestroy unregisters them. Device queries start from the
 * bonded set and narrow it by name substrings, a service UUID and then a live profile check. That
 * check blocks the calling thread until a profile proxy answers. Bonding, unbonding and DFU lookup
 * act on devices obtained by address.
 */
package com.daltanor.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.ParcelUuid
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.ble.model.BondState
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay

class BtRepositoryImpl(
    private val context: Context,
    private val bluetoothManager: BluetoothManager
) : BtRepository {
    /**
     * Receives DISABLED, TURNING_OFF or ENABLED from the adapter receiver, and a new value
     * replaces any value not yet read.
     */
    override val adapterState: ConflatedBroadcastChannel<BluetoothAdapterState> =
        ConflatedBroadcastChannel()

    override val bondState: ConflatedBroadcastChannel<BondState> = ConflatedBroadcastChannel()

    /**
     * The lock and condition are used only by isDeviceConnected, to wait for the asynchronous
     * profile proxy callback.
     */
    private val reentrantLock = ReentrantLock()
    private val lockCondition = reentrantLock.newCondition()

    private var adapterStateBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    // A missing extra falls back to ERROR, which, like STATE_TURNING_ON, matches
                    // no branch and emits nothing.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    when (state) {
                        BluetoothAdapter.STATE_OFF -> adapterState.offer(BluetoothAdapterState.DISABLED)
                        BluetoothAdapter.STATE_TURNING_OFF -> adapterState.offer(BluetoothAdapterState.TURNING_OFF)
                        BluetoothAdapter.STATE_ON -> adapterState.offer(BluetoothAdapterState.ENABLED)
                        else -> {}
                    }
                }
            }
        }

    private var bondStateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == action) {

                val bondState: Int = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                val prevBondState: Int = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
                // Only two transitions are reported: a bond completing (BONDING to BONDED) and a
                // bond being lost (BONDED to NONE). An attempt going from BONDING to NONE emits
                // nothing.
                if (bondState == BluetoothDevice.BOND_BONDED && prevBondState == BluetoothDevice.BOND_BONDING) {
                    this@BtRepositoryImpl.bondState.offer(com.daltanor.ble.model.BondState.BONDED)
                } else if (bondState == BluetoothDevice.BOND_NONE && prevBondState == BluetoothDevice.BOND_BONDED) {
                    this@BtRepositoryImpl.bondState.offer(BondState.NONE)
                }
            }
        }
    }

    override fun onCreate() {
        // Must run before the channels are collected, because nothing is offered until these
        // receivers are registered.
        context.registerReceiver(
            adapterStateBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        context.registerReceiver(
            bondStateBroadcastReceiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
    }

    override fun onDestroy() {
        // Exceptions, such as unregistering a receiver that was never registered, are printed and
        // swallowed. If the first call throws, the second is not reached.
        try {
            context.unregisterReceiver(adapterStateBroadcastReceiver)
            context.unregisterReceiver(bondStateBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun enableBluetoothAdapter() {
        // Does nothing when there is no adapter; the resulting state change arrives later through
        // adapterState.
        if (bluetoothManager.getAdapter() != null) {
            bluetoothManager.getAdapter().enable()
        }
    }

    override fun disableBluetoothAdapter() {
        if (bluetoothManager.getAdapter() != null) {
            bluetoothManager.getAdapter().disable()
        }
    }

    override fun getBondedDevices(): Set<BluetoothDevice> {
        return bluetoothManager.getAdapter().bondedDevices
    }

    override fun getBondedDevices(withNames: List<String>): Set<BluetoothDevice> {
        // Keeps devices whose name contains any of the given strings; an empty list keeps none.
        return getBondedDevices().filter { btDevice ->
            filterName(withNames, btDevice)
        }.toSet()
    }

    override fun getBondedDevices(withUuid: String): Set<BluetoothDevice> {
        return getBondedDevices().filter { btDevice ->
            filterUuid(withUuid, btDevice)
        }.toSet()
    }

    override fun getBondedDevices(withNames: List<String>, withUuid: String): Set<BluetoothDevice> {
        // Both filters must pass, and the name check runs first.
        return getBondedDevices().filter { btDevice ->
            filterName(withNames, btDevice) && filterUuid(withUuid, btDevice)
        }.toSet()
    }

    override fun getConnectedDevices(btProfile: Int): Set<BluetoothDevice> {
        // Each bonded device is checked separately, so this can block once per device while the
        // profile proxy answers.
        return getBondedDevices().filter { btDevice ->
            isDeviceConnected(btDevice.address, btProfile)
        }.toSet()
    }

    override fun getConnectedDevices(btProfile: Int, withNames: List<String>): Set<BluetoothDevice> {
        return getBondedDevices(withNames).filter { btDevice ->
            isDeviceConnected(btDevice.address, btProfile)
        }.toSet()
    }

    override fun getConnectedDevices(btProfile: Int, withUuid: String): Set<BluetoothDevice> {
        return getBondedDevices(withUuid).filter { btDevice ->
            isDeviceConnected(btDevice.address, btProfile)
        }.toSet()
    }

    override fun getConnectedDevices(btProfile: Int, withNames: List<String>, withUuid: String): Set<BluetoothDevice> {
        return getBondedDevices(withNames, withUuid).filter { btDevice ->
            isDeviceConnected(btDevice.address, btProfile)
        }.toSet()
    }

    override fun isAdapterEnabled(): Boolean {
        return bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled
    }

    override fun isDeviceBonded(address: String): Boolean {
        // Uses an exact, case-sensitive comparison against the bonded devices' addresses.
        return getBondedDevices().any {
            it.address == address
        }
    }

    override fun isDeviceConnected(address: String, btProfile: Int): Boolean {
        var isConnected = false

        if (isDeviceBonded(address)) {
            // Runs a cheap adapter-wide check first: if nothing is connected on this profile, no
            // proxy is requested and the method returns false.
            if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(btProfile)
                == BluetoothProfile.STATE_CONNECTED
            ) {
                // The lock is held while the proxy is requested. await releases it so the callback
                // can take it and signal, then reacquires it before returning.
                reentrantLock.withLock {
                    val isRequested = BluetoothAdapter.getDefaultAdapter().getProfileProxy(
                        context, object : BluetoothProfile.ServiceListener {
                            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                                // Written from the callback and read after await returns. A null
                                // proxy counts as not connected.
                                isConnected =
                                    proxy?.connectedDevices?.any { it.address == address } ?: false
                                BluetoothAdapter.getDefaultAdapter()
                                    .closeProfileProxy(profile, proxy)

                                reentrantLock.withLock {
                                    lockCondition.signalAll()
                                }
                            }

                            // Signals without changing isConnected, so the waiting caller wakes
                            // and returns false.
                            override fun onServiceDisconnected(profile: Int) {
                                reentrantLock.withLock {
                                    lockCondition.signalAll()
                                }
                            }
                        }, btProfile
                    )
                    // Block until the profile proxy callback has reported the result. A refused
                    // request, or a caller on the main thread where the callback is delivered,
                    // does not wait and returns false.
                    if (isRequested && Looper.myLooper() != Looper.getMainLooper()) {
                        lockCondition.await()
                    }
                }
            }
        }

        return isConnected
    }

    override fun getDfuDevice(address: String): BluetoothDevice? {
        val adapter = bluetoothManager.getAdapter()
        // A non-blank address is used as given. Otherwise the first bonded device in set iteration
        // order becomes the base, and null is returned when no device is bonded.
        var device: BluetoothDevice? = if (address.isNotBlank()) {
            adapter.getRemoteDevice(address)
        } else {
            getBondedDevices().firstOrNull()
        }

        device?.let {
            // The DFU address is the base address with its last octet, read as hex, increased by
            // one; for example, ...:A4 becomes ...:A5. An octet of FF is first replaced by 00, so
            // ...:FF becomes ...:01.
            val addressSplit = it.address.split(":")
            val first = addressSplit[addressSplit.size-1]
            val second = if (first.uppercase() == "FF") "00" else first
            val originAddressSuffix = Integer.parseInt(second, 16)
            // Formatted as two upper-case hex digits, matching the colon-separated address format.
            val dfuAddressSuffix = String.format("%02X", (originAddressSuffix + 1))
            val addressList = ArrayList(addressSplit)
            addressList[addressList.size - 1] = dfuAddressSuffix
            device = adapter.getRemoteDevice(addressList.joinToString(":"))
        }

        return device
    }

    override fun toDevice(address: String): BluetoothDevice? {
        // Blank addresses yield null instead of reaching getRemoteDevice. The adapter here comes
        // from a manager fetched from the context, not the one passed to the constructor.
        return if (address.isBlank()) {
            null
        } else {
            val btManager: BluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val adapter = btManager.adapter
            adapter.getRemoteDevice(address)
        }
    }

    override suspend fun bond(address: String, delayAfter: Long): Boolean {
        var isBonding = false
        // An already bonded device returns false without a new attempt, so false means either
        // already bonded or not started.
        if (isDeviceBonded(address)) {
            return false
        } else {
            try {
                val device = bluetoothManager.getAdapter().getRemoteDevice(address)
                // True only means the bonding request started; completion arrives later as BONDED
                // on bondState. The optional delay then holds the caller before it continues.
                isBonding = device.createBond()
                delay(delayAfter)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // An invalid address or a failing createBond is printed and reported as false.
                e.printStackTrace()
                return false
            }
        }

        return isBonding
    }

    override fun removeBond(address: String): Boolean {
        try {
            val device = bluetoothManager.getAdapter().getRemoteDevice(address)
                // Calls the device's removeBond method by reflection, since it is not part of the
                // public API. True means only that the call did not throw, whatever the method
                // itself returned.
                device.javaClass.getMethod("removeBond").invoke(device)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
    }


    // private or util function
    private fun filterName(byNames: List<String>, btDevice: BluetoothDevice): Boolean {
        // Devices without a name never match. Names are matched case-sensitively by substring.
        if (btDevice.name.isNullOrEmpty()) {
            return false
        } else {
            byNames.forEach {
                if (btDevice.name.contains(it)) {
                    return true
                }
            }
        }

        return false
    }

    private fun filterUuid(filteredUuid: String, btDevice: BluetoothDevice): Boolean {
        if (btDevice.uuids != null) {
            // filteredUuid must be a valid UUID string, or UUID.fromString throws. Devices whose
            // service UUIDs are null never match.
            if (btDevice.uuids.contains(ParcelUuid.fromString(UUID.fromString(filteredUuid).toString()))) {
                return true
            }
        }
        return false
    }
}
