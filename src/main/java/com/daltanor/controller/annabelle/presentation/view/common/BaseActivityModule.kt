/*
 * Dagger module that supplies a BaseActivityPresenter held in the activity's ViewModel store, so
 * every injection for the same activity gets one shared instance.
 */
package com.daltanor.controller.annabelle.presentation.view.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule {

    @Provides
    fun providePresenter(
        activity: BaseActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): BaseActivityPresenter<*> {
        // get returns the presenter already stored for this activity, or builds one through
        // viewModelFactory if there is none.
        return ViewModelProviders.of(activity as FragmentActivity, viewModelFactory).get(BaseActivityPresenter::class.java)
    }
}
