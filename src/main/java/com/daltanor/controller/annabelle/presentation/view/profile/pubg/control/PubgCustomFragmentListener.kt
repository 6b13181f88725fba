/*
 * The host implements these callbacks so the fragment can show and hide a progress indicator.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.base.presentation.view.BaseFragment

interface PubgCustomFragmentListener : BaseFragment.BaseFragmentListener {
    fun showProgress()
    fun hideProgress()
}
