/*
 * Dagger module that hands the remap fragment its presenter.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class RemapButtonFragmentModule {

    /**
     * Looks the presenter up in the fragment's ViewModel store, so the factory builds it only once
     * and later lookups reuse that instance.
     */
    @Provides
    fun providePresenter(
        fragment: RemapButtonFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): RemapButtonFragmentPresenter = ViewModelProviders
        .of(fragment, viewModelFactory)
        .get(RemapButtonFragmentPresenter::class.java)
}
