/*
 * Defines a Bluetooth LE device provider that opens a GATT connection and exposes read, write and
 * notification operations on it. connect retries gattConnect under growing timeouts, then listens
 * for state changes, discovers services and listens for characteristic notifications. Connection
 * state and notification data go out through companion broadcast channels that every provider
 * instance shares. gattConnection is the shared handle, created per attempt and nulled by
 * disconnect, so GATT operations only work between a successful connect and the next disconnect.
 */
package com.daltanor.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import com.beepiz.bluetooth.gattcoroutines.GattConnection
import com.beepiz.bluetooth.gattcoroutines.OperationFailedException
import com.daltanor.ble.mapper.ConnectionStateMapper
import com.daltanor.common.domain.Protocol
import com.daltanor.common.extensions.deviceFor
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.DeviceInfo
import com.daltanor.common.model.NotificationData
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consume
import timber.log.Timber

/**
 * An abstraction of the BLE protocol.
 */

abstract class BleDeviceProvider(

    private val bluetoothManager: BluetoothManager,
    private val connectionStateMapper: ConnectionStateMapper = ConnectionStateMapper(),
    private val maxRetryAttempt : Int = 1

) : Protocol<DeviceInfo, ConnectionState, NotificationData> , CoroutineScope {

    // Shared by all providers
    companion object {

        /**
         * Standard Client Characteristic Configuration descriptor, written by enableNotification
         * to turn on notifications at the peripheral.
         */
        val descriptorUUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /**
         * Capacity-one broadcast channel; values are sent with offer, which never suspends and
         * whose result is ignored.
         */
        val connectionStateChannel = BroadcastChannel<ConnectionState>(1)

        val notificationChannel = BroadcastChannel<NotificationData>(1)

        // transport 2 = LE
        val connectionSettings = GattConnection.ConnectionSettings(
            autoConnect = true,
            allowAutoConnect = true,
            transport = 2
        )

    }

    override val job: Job = SupervisorJob()

    override val connectionStateListener =
        connectionStateChannel

    override val notificationListener =
        notificationChannel

    /**
     * Remembered by connect, but nothing else in this class reads it.
     */
    private var deviceInfo: DeviceInfo? = null

    protected var gattConnection: GattConnection? = null

    /**
     * Last state published or stored, compared against mapped GATT states so repeats are not
     * re-sent.
     */
    private var connectionState: ConnectionState = ConnectionState.CONNECTING

    override fun isConnected(): Boolean = gattConnection?.isConnected ?: false

    /**
     * Connects to the device, retrying up to [maxRetryAttempt] times before a final attempt,
     * then discovers services and starts listening for connection and notification events.
     *
     * @param timeout base time out to detect connection failure
     */
    override suspend fun connect(deviceInfo: DeviceInfo, timeout: Long) {

        // Save device info
        this.deviceInfo = deviceInfo

        // Notify change
        updateConnectionState(ConnectionState.CONNECTING)

        // gatt connect
        retryConnection(deviceInfo, maxRetryAttempt, timeout)

        // Reaching this line means retryConnection returned without throwing.
        Timber.i( "Connected!" )

        // register device connection event
        registerConnectionEvent()

        // discover services
        gattConnection?.discoverServices()

        Timber.i( "Services discovered!" )

        // register notification event
        registerNotificationEvent()

        // consume notification event
        consumeNotificationEvent()

        Timber.i( "All set ready to go!" )

    }

    override suspend fun disconnect() {
        disconnect(true)
    }

    override suspend fun read(
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): ByteArray {
        // getCharacteristic returns null when there is no connection or the service or
        // characteristic is missing, so all of these cases raise the same exception.
        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)
            ?: throw OperationFailedException(133)

        return gattConnection
            ?.readCharacteristic(characteristic)!!
            .value
    }

    override suspend fun write(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        data: ByteArray
    ): ByteArray {

        val characteristic = getCharacteristic(serviceUUID, characteristicUUID)
            ?: throw OperationFailedException(133)

        // The value is set on the shared characteristic object before the write, so the
        // characteristic carries this data afterwards.
        characteristic.value = data


        return gattConnection
            ?.writeCharacteristic(characteristic)!!
            .value

    }

    /**
     * Returns silently when the characteristic or its configuration descriptor is missing. Both
     * steps are needed: local enabling routes incoming notifications, and the descriptor write
     * asks the peripheral to send them.
     */
    override suspend fun enableNotification(
        serviceUUID: UUID,
        notificationCharacteristicUUID: UUID
    ) {

        // Get characteristic
        val characteristic = getCharacteristic(
            serviceUUID, notificationCharacteristicUUID
        ) ?: return
        // Set descriptor
        val descriptor = characteristic.getDescriptor(descriptorUUID)
            ?: return


        // Set characteristic notification
        gattConnection?.setCharacteristicNotificationsEnabled(
            characteristic, true
        )
        // Set descriptor
        descriptor.value =
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // Write descriptor
        gattConnection?.writeDescriptor(descriptor)

    }

    /**
     * The notify flag controls both whether DISCONNECTED is published and the flag passed to
     * close. The public disconnect passes true, and the retry path passes false.
     */
    private fun disconnect(notify: Boolean) {

        Timber.i( "disconnect notify:$notify" )
        updateConnectionState(ConnectionState.DISCONNECTED, notify)

        // close connection
        gattConnection?.close(notify)
        gattConnection = null

    }

    /**
     *
     * @param serviceUUID service unique id
     * @param characteristicUUID characteristic unique id
     *
     * @return an instance of [BluetoothGattCharacteristic]
     *  or null if connection has not been established
     */
    fun getCharacteristic(
        serviceUUID: UUID,
        characteristicUUID: UUID
    ): BluetoothGattCharacteristic? {
        return gattConnection
            ?.getService(serviceUUID)
            ?.getCharacteristic(characteristicUUID)
    }

    private fun registerConnectionEvent() {

        Timber.i("[registerConnectionEvent]")

        // this coroutine blocks, therefore it has to be launched
        this.launch {
            // consume state change
            val channel = gattConnection
                ?.stateChangeChannel ?: return@launch
            // consume cancels the channel when the loop ends or fails.
            channel.consume {
                for (newState in channel) {
                    val state = connectionStateMapper.apply(newState)
                    // Mapped states equal to the stored one are dropped, so listeners only see
                    // changes.
                    if (connectionState != state) {

                        updateConnectionState(state)

                    }
                }
            }
        }
    }

    private fun registerNotificationEvent() {

        Timber.i("[registerNotificationEvent]")

        this.launch {
            // consume channel
            val channel = gattConnection
                ?.notifyChannel ?: return@launch

            channel.consume {
                for (characteristic in channel) {

                    val data = NotificationData(
                        characteristic.uuid, characteristic.value
                    )
                    Timber.i( "[registerNotificationEvent] Notification data: $data" )

                    // Forwarded to the shared channel, so every provider's listeners receive
                    // notifications from any connection.
                    notificationChannel.send(data)

                }
            }
        }
    }

    /**
     * Makes retryAttempts attempts with timeouts of timeOut, 2*timeOut and so on, then one final
     * attempt at 2*timeOut. With maxRetryAttempt 1 and timeOut 1000, that is 1000 ms then a final
     * 2000 ms; with 2 it is 1000, 2000, then 2000 ms.
     */
    private suspend fun retryConnection(
        deviceInfo: DeviceInfo,
        retryAttempts: Int = 2,
        timeOut: Long
    ) {

        repeat(retryAttempts) {

            try {

                Timber.i( "attempt: ${it + 1}" )

                gattConnect(deviceInfo, (it + 1) * (timeOut))

                // If connect returns but the link is not up, the loop moves on to the next attempt
                // without closing this connection.
                if (gattConnection!!.isConnected) {

                    return

                }

            } catch (e: TimeoutCancellationException) {

                Timber.i( "exception: $e" )
                // Tears down the timed-out attempt without publishing DISCONNECTED, so listeners
                // keep seeing CONNECTING between retries.
                disconnect(false)

            }
        }

        try {

            Timber.i( "final attempt: ${retryAttempts + 1}" )


            gattConnect(
                deviceInfo,
                2 * timeOut
            )

        } catch (e: TimeoutCancellationException) {
            Timber.i( "final attempt exception: $e" )

            // Only the final failure is published, and the rethrow ends connect before any
            // listener or service discovery is set up.
            updateConnectionState(ConnectionState.DISCONNECTED)

            disconnect(false)

            // final retry failed!
            throw e
        }

    }

    private suspend fun gattConnect( deviceInfo: DeviceInfo,
                                     timeOut: Long) {
        // On expiry, withTimeout cancels the block and throws TimeoutCancellationException, which
        // retryConnection catches.
        withTimeout(
            timeOut
        ) {

            // A new GattConnection is built for each attempt, replacing any earlier reference.
            gattConnection = GattConnection(
                deviceFor(bluetoothManager, deviceInfo.address),
                connectionSettings
            )
            gattConnection?.connect()


        }

    }

    private fun updateConnectionState(newConnectionState: ConnectionState, notify: Boolean = true) {

        // The state is stored even when notify is false, so later mapped states are compared
        // against it.
        connectionState = newConnectionState

        if (notify) {
            connectionStateChannel.offer(connectionState)
        }

    }

}
