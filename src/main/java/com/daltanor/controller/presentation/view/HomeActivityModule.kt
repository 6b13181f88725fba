/*
 * Supplies HomeActivityPresenter through ViewModelProviders scoped to the activity, so repeat
 * requests reuse the activity's stored instance and the injected factory builds only the first.
 */
package com.daltanor.controller.presentation.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class HomeActivityModule {
    @Provides
    fun providePresenter(
        activity: HomeActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): HomeActivityPresenter =
        ViewModelProviders.of(activity, viewModelFactory).get(HomeActivityPresenter::class.java)
}
