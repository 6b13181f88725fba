/*
 * Dagger module that gives PubGActivity its presenter as a ViewModel scoped to that activity.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

/**
 * Dependency for PubG Activity
 */
@Module
class PubGActivityModule {

    /**
     * Provide presenter
     */
    @Provides
    fun providePresenter(activity: PubGActivity, viewModelFactory: ViewModelProvider.Factory): PubGActivityPresenter {
        // Returns the activity's existing instance when there is one, so the presenter survives
        // configuration changes.
        return ViewModelProviders.of(activity, viewModelFactory)[PubGActivityPresenter::class.java]
    }
}
