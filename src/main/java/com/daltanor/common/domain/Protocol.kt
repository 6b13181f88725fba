/*
 * Contract of a device link: connect and disconnect, read and write characteristics, turn on
 * notifications, and broadcast channels that carry the connection state and the notifications.
 */
package com.daltanor.common.domain

import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel

interface Protocol<D, S, N> {

    val job: Job

    val connectionStateListener: BroadcastChannel<S>

    val notificationListener: BroadcastChannel<N>

    fun isConnected(): Boolean

    /**
     * @param timeout base time in milliseconds to wait for the link before a retry
     */
    suspend fun connect(deviceInfo: D, timeout: Long = 5000L)

    suspend fun disconnect()

    suspend fun read(serviceUUID: UUID, characteristicUUID: UUID): ByteArray

    suspend fun write(serviceUUID: UUID, characteristicUUID: UUID, data: ByteArray): ByteArray

    suspend fun enableNotification(serviceUUID: UUID, notificationCharacteristicUUID: UUID)

    fun consumeNotificationEvent()
}
