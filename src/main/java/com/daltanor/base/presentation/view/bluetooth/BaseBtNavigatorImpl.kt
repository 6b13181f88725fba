/*
 * Default singleton navigator that opens the system location source settings screen and leaves
 * dialog hiding empty; it is open so subclasses can override either action.
 */
package com.daltanor.base.presentation.view.bluetooth

import android.content.Context
import android.content.Intent
import android.provider.Settings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class BaseBtNavigatorImpl @Inject constructor() : BaseBtNavigator {

    override fun showLocationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

    override fun hidePermissionDialog() {
        // No-Op
    }

}
