/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory, so every request for the framework
 * factory type receives it without a provider method.
 */
package com.daltanor.base.presentation.internal.di.module

import androidx.lifecycle.ViewModelProvider
import com.daltanor.base.presentation.view.model.ViewModelFactory
import dagger.Binds
import dagger.Module

@Module
abstract class CommonBaseViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
