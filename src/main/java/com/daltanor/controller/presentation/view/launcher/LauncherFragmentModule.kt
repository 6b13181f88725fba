/*
 * Dagger module that provides the launcher fragment's presenter.
 */
package com.daltanor.controller.presentation.view.launcher

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class LauncherFragmentModule {
    @Provides
    fun providePresenter(
            fragment: LauncherFragment,
            viewModelFactory: ViewModelProvider.Factory): LauncherFragmentPresenter {
        // ViewModelProviders keeps the presenter in the fragment's store, so repeat requests reuse
        // that instance; the injected factory must be able to create it.
        return ViewModelProviders.of(fragment, viewModelFactory).get(LauncherFragmentPresenter::class.java)
    }
}
