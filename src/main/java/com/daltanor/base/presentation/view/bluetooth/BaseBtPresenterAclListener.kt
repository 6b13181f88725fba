/*
 * Suspends while reading every ACL connection state from a new subscription. It logs CONNECTED and
 * DISCONNECTED and, only while showView is true, passes the state to the matching presenter
 * callback. consumeEach cancels the subscription when the loop ends or fails.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.common.model.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun BaseBtPresenter<*>.aclListener() {
  btAclRepository.connectionState.openSubscription()
      .consumeEach { state ->
        when (state) {
          ConnectionState.CONNECTED -> {
            Timber.i("Permission: Bluetooth ACL is connected!")
            if (showView) {
              // The callback runs on the main dispatcher, and the next state is not read until it
              // returns.
              withContext(Dispatchers.Main) {
                onAclConnected(state)
              }
            }
          }
          ConnectionState.DISCONNECTED -> {
            Timber.i("Permission: Bluetooth ACL is disconnected!")
            if (showView) {
              withContext(Dispatchers.Main) {
                onAclDisconnected(state)
              }
            }
          }
        }
      }
}
