/*
 * Dagger module that provides the profile screen's presenter, taken from the activity's ViewModel
 * store instead of being constructed directly.
 */
package com.daltanor.controller.presentation.view.account.profile

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class UserProfileActivityModule {
    /**
     * Asking the store means every injection into one activity returns the same presenter, created
     * by the factory only on first request.
     */
    @Provides
    fun providePresenter(
        activity: UserProfileActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): UserProfileActivityPresenter = ViewModelProviders.of(
        activity as FragmentActivity,
        viewModelFactory
    ).get(UserProfileActivityPresenter::class.java)
}
