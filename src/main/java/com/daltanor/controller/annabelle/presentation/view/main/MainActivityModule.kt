/*
 * Provides MainActivityPresenter as an AndroidX ViewModel built by the injected factory and scoped
 * to the activity, so a recreated activity receives the same instance.
 */
package com.daltanor.controller.annabelle.presentation.view.main

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {
    @Provides
    fun providePresenter(activity: MainActivity,
                         viewModelFactory: ViewModelProvider.Factory)
            : MainActivityPresenter =
        ViewModelProviders.of(activity, viewModelFactory)
            .get(MainActivityPresenter::class.java)

}
