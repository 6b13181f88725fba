/*
 * Supplies the fragment's presenter from a ViewModelProvider scoped to that fragment, built with
 * the injected factory, so later requests against the same fragment store get the same presenter
 * instance.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class PubgDefaultFragmentModule {
    @Provides
    fun providerPresenter(fragment: PubgDefaultFragment, viewModelFactory: ViewModelProvider.Factory): PubGDefaultFragmentPresenter = ViewModelProviders.of(
        fragment, viewModelFactory).get(PubGDefaultFragmentPresenter::class.java)
}
