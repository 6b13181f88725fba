/*
 * Callbacks a profile screen implements for its presenter: progress display, profile delivery,
 * finishing, and showing or dismissing dialog fragments, alongside the Bluetooth and device view
 * contracts.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.common

import androidx.fragment.app.DialogFragment

import com.daltanor.base.presentation.view.bluetooth.BaseBtView
import com.daltanor.common.view.base.BaseDeviceView
import com.daltanor.controller.annabelle.presentation.model.profile.Profile

interface BaseProfileActivityView : BaseBtView, BaseDeviceView {
    fun showProgress()
    fun hideProgress()
    fun onGetProfile(profile: Profile)
    fun onFinish()
    fun onCustomDialog(fragment : DialogFragment, tag: String)
    fun onDismissDialog()
}
