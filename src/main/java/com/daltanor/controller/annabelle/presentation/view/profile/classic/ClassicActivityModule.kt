/*
 * Supplies the classic profile screen's presenter through Dagger, fetched from the activity's
 * ViewModel store, so the same instance outlives configuration changes.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class ClassicActivityModule {

    @Provides
    fun providePresenter(activity: ClassicActivity, viewModelFactory: ViewModelProvider.Factory) =
            ViewModelProviders.of(activity, viewModelFactory)
                    .get(ClassicActivityPresenter::class.java)
}
