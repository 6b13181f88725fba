/*
 * Navigation actions for Bluetooth permission flows: opening location settings and hiding dialogs.
 */
package com.daltanor.base.presentation.view.bluetooth

import android.content.Context

interface BaseBtNavigator {

    fun showLocationSettings(context: Context)

    fun hidePermissionDialog()

}
