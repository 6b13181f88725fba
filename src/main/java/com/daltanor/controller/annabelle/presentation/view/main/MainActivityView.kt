/*
 * Merges the Bluetooth permission view contract and the device view contract, and adds a callback
 * for initial data.
 */
package com.daltanor.controller.annabelle.presentation.view.main

import com.daltanor.base.presentation.view.bluetooth.BaseBtPermView
import com.daltanor.common.view.base.BaseDeviceView

interface MainActivityView: BaseBtPermView, BaseDeviceView {
    fun onGetInitData()
}
