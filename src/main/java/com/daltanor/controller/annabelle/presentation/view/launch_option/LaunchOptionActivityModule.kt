/*
 * Dagger module that gives the launch-option activity its presenter.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class LaunchOptionActivityModule {

    /**
     * Fetched from the activity's ViewModel store through the injected factory, so that activity
     * reuses one presenter instance.
     */
    @Provides
    fun providePresenter(
        activity: LaunchOptionActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): LaunchOptionActivityPresenter = ViewModelProviders
        .of(activity, viewModelFactory)
        .get(LaunchOptionActivityPresenter::class.java)
}
