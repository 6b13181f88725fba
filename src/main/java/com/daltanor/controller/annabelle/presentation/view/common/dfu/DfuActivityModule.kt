/*
 * Supplies DfuActivityPresenter to Dagger as a ViewModel scoped to the activity through the
 * injected factory, so the same presenter instance survives configuration changes.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class DfuActivityModule {
    @Provides
    fun providePresenter(activity: DfuActivity, viewModelFactory: ViewModelProvider.Factory): DfuActivityPresenter {
        return ViewModelProviders.of(activity, viewModelFactory)
            .get(DfuActivityPresenter::class.java)
    }
}
