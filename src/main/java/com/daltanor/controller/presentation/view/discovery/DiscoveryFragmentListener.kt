/*
 * Host callbacks, beyond the base fragment listener, for the discovery tab: the blurred
 * background image and its visibility, the status bar, the app bar's scrolling and the scroll
 * offset used for d-pad expansion.
 */
package com.daltanor.controller.presentation.view.discovery

import com.daltanor.base.presentation.view.BaseFragment

interface DiscoveryFragmentListener : BaseFragment.BaseFragmentListener {
    fun setBackground(url: String)
    fun setBackgroundVisibility(visibility: Int)
    fun setStatusBarDark(dark: Boolean)
    fun setScrollingBehaviorDiscovery(scroll: Boolean)
    fun setExpand(scrolly: Int)
}
