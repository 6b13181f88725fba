/*
 * Provides the fragment's presenter as a ViewModel scoped to that fragment, built by the injected
 * factory, so the same instance outlives configuration changes.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class PubgCustomFragmentModule {
    @Provides
    fun providerPresenter(
        fragment: PubgCustomFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): PubgCustomFragmentPresenter {
        return ViewModelProviders.of(fragment, viewModelFactory)[PubgCustomFragmentPresenter::class.java]
    }
}
