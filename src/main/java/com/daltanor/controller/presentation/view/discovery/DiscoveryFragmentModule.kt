/*
 * Dagger module that provides the discovery fragment's presenter.
 */
package com.daltanor.controller.presentation.view.discovery

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class DiscoveryFragmentModule {
    @Provides
    fun providePresenter(
            fragment: DiscoveryFragment,
            viewModelFactory: ViewModelProvider.Factory): DiscoveryFragmentPresenter {
        // ViewModelProviders keeps the presenter in the fragment's store, so repeat requests reuse
        // that instance and its cached games.
        return ViewModelProviders.of(fragment, viewModelFactory).get(DiscoveryFragmentPresenter::class.java)
    }
}
