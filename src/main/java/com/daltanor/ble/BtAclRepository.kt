/*
 * Watches the low-level (ACL) links of Bluetooth devices. onCreate and onDestroy bracket its use;
 * between them every link made or lost goes out as CONNECTED or DISCONNECTED on the channel.
 */
package com.daltanor.ble

import com.daltanor.common.model.ConnectionState
import kotlinx.coroutines.channels.BroadcastChannel

interface BtAclRepository {
    fun onCreate()
    fun onDestroy()
    val connectionStateChannel: BroadcastChannel<ConnectionState>
}
