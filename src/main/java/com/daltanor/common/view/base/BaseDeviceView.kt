/*
 * Callbacks of a screen that shows the controller's link: connected, disconnected, a failed
 * connect, and whether any device is paired with the app.
 */
package com.daltanor.common.view.base

interface BaseDeviceView : BaseView {

    fun onDeviceConnected()

    fun onDeviceDisconnected()

    fun onDeviceConnectError()

    fun onNoPairedDevice()

    fun onHasPairedDevice()
}
