/*
 * Turns the system's ACL connected and disconnected broadcasts into states on a conflated channel,
 * so a late subscriber sees the newest link state. onCreate registers the receiver and onDestroy
 * unregisters it, swallowing the error when it was never registered.
 */
package com.daltanor.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.daltanor.common.model.ConnectionState
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class BtAclRepositoryImpl(private val context: Context) : BtAclRepository {

    override val connectionStateChannel = ConflatedBroadcastChannel<ConnectionState>()

    private val aclBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> connectionStateChannel.offer(ConnectionState.CONNECTED)
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> connectionStateChannel.offer(ConnectionState.DISCONNECTED)
            }
        }
    }

    override fun onCreate() {
        IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }.run { context.registerReceiver(aclBroadcastReceiver, this) }
    }

    override fun onDestroy() {
        try {
            context.unregisterReceiver(aclBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
