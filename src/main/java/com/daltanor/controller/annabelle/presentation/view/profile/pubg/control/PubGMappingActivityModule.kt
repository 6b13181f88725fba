/*
 * Supplies the presenter for the PUBG control activity through the injector.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class PubGMappingActivityModule {

    /**
     * Fetched from the activity's ViewModel store, so the activity keeps one instance across
     * configuration changes.
     */
    @Provides
    fun providePresenter(activity: PubGMappingActivity, viewModelFactory: ViewModelProvider.Factory): PubGMappingActivityPresenter =
        ViewModelProviders.of(activity, viewModelFactory).get(PubGMappingActivityPresenter::class.java)

}
