/*
 * Home screen contract: the Bluetooth-permission view plus a boolean connection callback.
 */
package com.daltanor.controller.presentation.view

import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView

interface HomeActivityView : BaseBtPermView {
    fun onConnectionStateChanged(connected: Boolean)
}
