/*
 * Dagger module for the base fragment's injector; it adds no bindings of its own.
 */
package com.daltanor.base.presentation.internal.di.module

import dagger.Module

@Module
class BaseFragmentModule {

}
