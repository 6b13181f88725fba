/*
 * Suspends while reading every Bluetooth adapter state from a new subscription. While showView is
 * true, each state goes to the presenter first and then to the view, if one is attached, both on
 * the main thread.
 */
package com.daltanor.base.presentation.view.bluetooth

import com.daltanor.ble.model.BluetoothAdapterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun BaseBtPresenter<*>.bluetoothAdapterListener() {
  btRepository.adapterState.openSubscription()
      .consumeEach { state ->
        if (showView) {
          withContext(Dispatchers.Main) {
            onBtAdapterStateChanged(state)
            view?.onBtAdapterStateChanged(state)
          }
        }
        // The enabled or disabled log line is written whatever showView is, after any UI callbacks
        // for this state have returned.
        when (state) {
          BluetoothAdapterState.ENABLED -> {
            Timber.i("Permission: Bluetooth is enabled!")
          }
          BluetoothAdapterState.DISABLED -> {
            Timber.i("Permission: Bluetooth is disabled!")
          }
          else -> Unit
        }
      }
}
