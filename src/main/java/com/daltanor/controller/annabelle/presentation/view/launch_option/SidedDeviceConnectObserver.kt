/*
 * Feeds the device interactor's sided connect mode stream into the launch option presenter. The
 * coroutine logs once, subscribes, then forwards every mode it receives.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import timber.log.Timber

// Listens for sided device connect mode changes and handles each one on the main thread.
@ObsoleteCoroutinesApi
internal suspend fun CoroutineScope.sidedDeviceConnectObserver(presenter: LaunchOptionActivityPresenter) =

    Timber.i("[sidedDeviceConnectObserver] Connect Mode").apply {

        // This call suspends for as long as the subscription stays open. consumeEach cancels the
        // subscription when the loop ends or the coroutine is cancelled.
        presenter.deviceInteractor.getSidedDeviceConnectMode()
            .openSubscription().consumeEach { mode: SidedDeviceConnectMode ->

                withContext(Dispatchers.Main) {

                    // withContext waits for the handler to return, so modes reach the presenter
                    // one at a time, in arrival order.
                    presenter.handleConnectMode(mode)
                }
            }
    }
