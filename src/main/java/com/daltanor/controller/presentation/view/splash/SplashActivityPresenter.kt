/*
 * Keeps the splash screen up for SPLASH_DURATION_MS on the main context, then asks the view to
 * open the home screen. The wait runs in the presenter's scope, so it ends with the presenter and a
 * view that is gone by then is not called.
 */
package com.daltanor.controller.presentation.view.splash

import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivityPresenter @Inject constructor(
    contextProvider: CoroutineContextProvider
) : BasePresenter<SplashActivityView>(contextProvider) {

    override fun init() {
        launch {
            delay(SPLASH_DURATION_MS)
            view()?.openHome()
        }
    }

    companion object {
        const val SPLASH_DURATION_MS = 1500L
    }
}
