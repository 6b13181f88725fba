/*
 * Supplies the add-game presenter through ViewModelProviders with the injected factory, so
 * repeated requests from the same activity get one stored instance rather than a new presenter.
 */
package com.daltanor.controller.presentation.view.launcher.add_game

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class AddGameActivityModule {
    @Provides
    fun providePresenter(activity: AddGameActivity, viewModelFactory: ViewModelProvider.Factory): AddGameActivityPresenter =
        ViewModelProviders.of(activity as FragmentActivity, viewModelFactory).get(AddGameActivityPresenter::class.java)
}
