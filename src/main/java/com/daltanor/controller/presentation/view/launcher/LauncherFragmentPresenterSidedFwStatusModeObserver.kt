/*
 * Extension property giving a coroutine block that subscribes to the sided firmware broadcast and
 * passes each value to handleSidedFwStatusMode on the main thread.
 */
package com.daltanor.controller.presentation.view.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

internal val LauncherFragmentPresenter.sidedFwStatusModeObserver: suspend CoroutineScope.() -> Unit
    get() = {
        deviceInteractor.sidedDeviceSideFw.openSubscription()
            .consumeEach {
                // Values that arrive while no device is connected are dropped, not queued.
                if (deviceInteractor.isConnected()) {
                    withContext(Dispatchers.Main) {
                        handleSidedFwStatusMode(it)
                    }
                }
            }
    }
