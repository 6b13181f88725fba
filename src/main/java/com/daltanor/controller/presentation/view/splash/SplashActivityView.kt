/*
 * Splash screen contract: the presenter tells the screen when to move on to the home screen.
 */
package com.daltanor.controller.presentation.view.splash

import com.daltanor.common.view.base.BaseView

interface SplashActivityView : BaseView {
    fun openHome()
}
