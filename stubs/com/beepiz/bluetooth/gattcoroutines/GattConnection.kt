/*
 * Replacement for the BLE GATT coroutine library's GattConnection (the library is not served): a
 * GATT client connection to one device over android.bluetooth, with the members the app calls.
 * Each request suspends until its callback arrives and throws OperationFailedException on a GATT
 * error status; requests run one at a time, as GATT allows. Connection state changes and
 * characteristic notifications go out on broadcast channels: every read of stateChangeChannel or
 * notifyChannel opens a new subscription, the state one starting with the latest state, and
 * close ends them all.
 */
package com.beepiz.bluetooth.gattcoroutines

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GattConnection(
    private val bluetoothDevice: BluetoothDevice,
    private val connectionSettings: ConnectionSettings
) {

    /**
     * autoConnect lets the system connect whenever the device is in range, and must be allowed by
     * allowAutoConnect; transport is one of the BluetoothDevice.TRANSPORT_* values.
     */
    class ConnectionSettings(
        val autoConnect: Boolean,
        val allowAutoConnect: Boolean,
        val transport: Int
    ) {
        init {
            require(allowAutoConnect || !autoConnect) { "autoConnect is not allowed" }
        }
    }

    /**
     * A GATT status and the new BluetoothProfile.STATE_* value of the connection.
     */
    data class StateChange(val status: Int, val newState: Int)

    private val stateChanges = ConflatedBroadcastChannel<StateChange>()
    private val notifications = BroadcastChannel<BluetoothGattCharacteristic>(Channel.BUFFERED)
    private val requestLock = Mutex()

    @Volatile
    private var pending: CompletableDeferred<Any>? = null
    private var gatt: BluetoothGatt? = null

    @Volatile
    var isConnected = false
        private set

    val stateChangeChannel: ReceiveChannel<StateChange>
        get() = stateChanges.openSubscription()

    /**
     * Each element is a copy of the notifying characteristic holding the notified value.
     */
    val notifyChannel: ReceiveChannel<BluetoothGattCharacteristic>
        get() = notifications.openSubscription()

    /**
     * Returns once the link is up. The first call opens the GATT client (connectGatt does not
     * use its context, so none is given), later calls reconnect it.
     */
    suspend fun connect() {
        request<Unit> {
            val current = gatt
            if (current == null) {
                gatt = bluetoothDevice.connectGatt(null, connectionSettings.autoConnect, callback, connectionSettings.transport)
                true
            } else {
                current.connect()
            }
        }
    }

    suspend fun discoverServices(): List<BluetoothGattService> = request { requireGatt().discoverServices() }

    fun getService(uuid: UUID): BluetoothGattService? = gatt?.getService(uuid)

    suspend fun readCharacteristic(characteristic: BluetoothGattCharacteristic): BluetoothGattCharacteristic =
        request { requireGatt().readCharacteristic(characteristic) }

    suspend fun writeCharacteristic(characteristic: BluetoothGattCharacteristic): BluetoothGattCharacteristic =
        request { requireGatt().writeCharacteristic(characteristic) }

    suspend fun writeDescriptor(descriptor: BluetoothGattDescriptor): BluetoothGattDescriptor =
        request { requireGatt().writeDescriptor(descriptor) }

    /**
     * Routes the characteristic's notifications to notifyChannel, or stops doing so; the
     * peripheral is asked to send them by writing its configuration descriptor.
     */
    fun setCharacteristicNotificationsEnabled(characteristic: BluetoothGattCharacteristic, enable: Boolean) {
        if (!requireGatt().setCharacteristicNotification(characteristic, enable)) {
            throw OperationFailedException(BluetoothGatt.GATT_FAILURE)
        }
    }

    /**
     * Releases the GATT client and ends both channels, after a last DISCONNECTED state when
     * notifyStateChangeChannel is true. A request still waiting fails.
     */
    fun close(notifyStateChangeChannel: Boolean) {
        gatt?.close()
        gatt = null
        isConnected = false
        pending?.completeExceptionally(OperationFailedException(BluetoothGatt.GATT_FAILURE))
        if (notifyStateChangeChannel) {
            stateChanges.trySend(StateChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED))
        }
        stateChanges.close()
        notifications.close()
    }

    private fun requireGatt(): BluetoothGatt = gatt ?: throw IllegalStateException("not connected")

    /**
     * Starts one request and waits for the callback that completes it; start returning false
     * means the request could not be sent.
     */
    private suspend fun <T> request(start: () -> Boolean): T = requestLock.withLock {
        val result = CompletableDeferred<Any>()
        pending = result
        try {
            if (!start()) throw OperationFailedException(BluetoothGatt.GATT_FAILURE)
            @Suppress("UNCHECKED_CAST")
            result.await() as T
        } finally {
            pending = null
        }
    }

    private fun complete(status: Int, value: Any) {
        val request = pending ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) {
            request.complete(value)
        } else {
            request.completeExceptionally(OperationFailedException(status))
        }
    }

    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val copy = BluetoothGattCharacteristic(characteristic.uuid, characteristic.properties, characteristic.permissions)
        copy.value = value
        notifications.trySend(copy)
    }

    /**
     * From API 33 on, the framework calls the forms that carry the value and leaves the
     * characteristic's own value alone; those forms are taken here too.
     */
    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            isConnected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED
            stateChanges.trySend(StateChange(status, newState))
            if (isConnected) {
                complete(status, Unit)
            } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                pending?.completeExceptionally(OperationFailedException(status))
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = complete(status, gatt.services)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            complete(status, characteristic)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            characteristic.value = value
            complete(status, characteristic)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            complete(status, characteristic)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            complete(status, descriptor)

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            notify(characteristic, characteristic.value)

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            notify(characteristic, value)
    }
}
