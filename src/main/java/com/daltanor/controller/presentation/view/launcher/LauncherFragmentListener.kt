/*
 * Host callbacks, beyond the base Bluetooth fragment listener, for launcher pause and resume and
 * for changing background, expansion, status bar and scrolling behaviour.
 */
package com.daltanor.controller.presentation.view.launcher

import com.daltanor.base.presentation.view.bluetooth.BaseBtFragment

interface LauncherFragmentListener : BaseBtFragment.BaseBtFragmentListener {
    fun onLauncherFragmentPause()
    fun onLauncherFragmentResume()
    fun setLauncherBackground(show:Boolean)
    fun setBackgroundVisibility(visibility:Int)
    fun setExpand(isExpand:Int)
    fun setStatusBarDark(isDark:Boolean)
    fun setScrollingBehaviorLauncher(isScrolling:Boolean)
}
