/*
 * Dagger module that supplies the presenter for GenreDetailActivity. It fetches the presenter from
 * ViewModelProviders, scoped to that activity and built by the injected factory, so one instance
 * survives recreation.
 */
package com.daltanor.controller.presentation.view.discovery.genre

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class GenreDetailModule {

  @Provides
  fun providePresenter(
    activity: GenreDetailActivity,
    viewModelFactory: ViewModelProvider.Factory
  ): GenreDetailPresenter {

    return ViewModelProviders.of(activity, viewModelFactory).get<GenreDetailPresenter>(
        GenreDetailPresenter::class.java!!)
  }
}
