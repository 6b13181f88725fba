/*
 * Records a new sided-device mode on the observer's presenter and tells the view, but only when
 * the mode has changed.
 */
package com.daltanor.controller.presentation.view.launcher

import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode

class SidedFwStatusUpdate(private val mode : SidedDeviceMode, private val observer : SidedFwStatusModeObserver) {

    /**
     * Nothing here switches dispatchers, so the view callback runs on whichever context invokes
     * this.
     */
    suspend operator fun invoke() {

        with(observer.presenter) {
            // Repeating the current mode does nothing, so duplicate updates never reach the view.
            if (sidedDeviceModeStatus != mode) {
                sidedDeviceModeStatus = mode
                view()?.onGetSidedDeviceFwStatus(mode)
            }
        }

    }
}
