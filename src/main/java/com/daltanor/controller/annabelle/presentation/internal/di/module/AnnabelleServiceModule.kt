/*
 * Lets Dagger Android member-inject SyncService by generating a ServiceScope subcomponent and an
 * injector factory keyed by that service class.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ServiceScope
import com.daltanor.controller.annabelle.presentation.internal.SyncService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AnnabelleServiceModule {

    @ServiceScope
    @ContributesAndroidInjector
    abstract fun bindSyncService(): SyncService

}
