/*
 * Supplies the splash presenter through ViewModelProviders scoped to the activity, so a recreated
 * splash screen gets the stored presenter and its running wait instead of a new one.
 */
package com.daltanor.controller.presentation.view.splash

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class SplashActivityModule {
    @Provides
    fun providePresenter(
        activity: SplashActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): SplashActivityPresenter =
        ViewModelProviders.of(activity, viewModelFactory).get(SplashActivityPresenter::class.java)
}
