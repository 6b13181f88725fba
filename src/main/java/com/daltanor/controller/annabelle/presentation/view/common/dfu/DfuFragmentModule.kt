/*
 * Dagger module that supplies the firmware update fragment's presenter.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class DfuFragmentModule {
    
    @Provides
    fun providerPresenter(fragment: DfuFragment, viewModelFactory: ViewModelProvider.Factory): DfuFragmentPresenter {
        // ViewModelProviders ties the presenter to the fragment, so the same instance outlives
        // configuration changes and is not rebuilt on each injection.
        return ViewModelProviders.of(fragment, viewModelFactory).get(DfuFragmentPresenter::class.java)
    }
}
