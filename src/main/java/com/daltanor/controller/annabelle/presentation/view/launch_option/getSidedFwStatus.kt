/*
 * Fetches the sided firmware status once and caches it in sidedFwStatusResult. For a successful
 * result, it records the mode in sideHasFwUpdate and may start the update prompt.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import com.daltanor.common.Result
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun LaunchOptionActivityPresenter.runGetSidedFwStatus() {
    sidedFwStatusResult =
        if (sidedFwStatusResult != null) {
            Timber.i("[getSidedFwStatus] Sided FW Status: Getting status from cache.")
            sidedFwStatusResult
        } else {
            Timber.i("[getSidedFwStatus] Sided FW Status: Getting status from DB.")
            // Runs only while nothing is cached; whatever comes back, including a failure, is
            // stored and reused on later calls.
            deviceInteractor.getSidedFwStatus(
                forced = true,
            )
        }

    sidedFwStatusResult?.let { fwResult ->
        if (fwResult is Result.Success) {
            sideHasFwUpdate = fwResult.data

            Timber.i("[getSidedFwStatus] Sided FW Status: ask again: ${currentOption?.willAskAgain} | sided fw mode: $sideHasFwUpdate | skip update: $skipUpdate")
            if (currentOption?.willAskAgain == false && sideHasFwUpdate != SidedDeviceMode.NONE) {
                // Set even when skipUpdate is true, so the dialog flag is raised without
                // showSidedFirmwareDialog running.
                isDialogShowing = true

                if (!skipUpdate) {
                    withContext(Dispatchers.Main) {
                        showSidedFirmwareDialog()
                    }
                }
            }
        }
    }
}
