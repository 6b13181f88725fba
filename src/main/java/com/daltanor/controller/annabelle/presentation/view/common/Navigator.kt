/*
 * Navigation contract that extends BaseBtNavigator with screen launches, each started from a given
 * Context. showDfu carries the isRequired and showConnectionError flags, showPubGMapping forwards
 * a Bundle of extras, and showProfiler takes a LaunchOption.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import android.content.Context
import android.os.Bundle

import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator
import com.daltanor.controller.annabelle.presentation.model.LaunchOption

interface Navigator : BaseBtNavigator {
    fun playGame(context: Context, packageName: String)
    fun closeTopScreens(context: Context)
    fun installOverlayPlugin(context: Context)
    fun showDfu(context: Context, isRequired: Boolean, showConnectionError: Boolean)
    fun showPubGMapping(context: Context, extras: Bundle)
    fun showAddGms(context: Context)
    fun showProfiler(context: Context, option : LaunchOption)
    fun showPubEdit(context: Context)
}
