/*
 * Dagger module that supplies the presenter for DiscoveryDetailActivity. It fetches the presenter
 * from ViewModelProviders, scoped to that activity and built by the injected factory, so the same
 * instance survives activity recreation.
 */
package com.daltanor.controller.presentation.view.discovery.detail

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class DiscoveryDetailModule {

  @Provides
  fun providePresenter(
    activity: DiscoveryDetailActivity,
    viewModelFactory: ViewModelProvider.Factory
  ): DiscoveryDetailPresenter {

    return ViewModelProviders.of(activity, viewModelFactory).get<DiscoveryDetailPresenter>(
        DiscoveryDetailPresenter::class.java!!)
  }
}
