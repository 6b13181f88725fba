/*
 * Lets the two services inject themselves through dagger.android, each through its own
 * service-scoped subcomponent of the singleton graph.
 */
package com.daltanor.controller.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ServiceScope
import com.daltanor.controller.presentation.internal.AppService
import com.daltanor.controller.presentation.service.GameDataService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule { // For all Services that will be injected
    /**
     * A service missing from this module throws when it calls its injector.
     */
    @ContributesAndroidInjector
    @ServiceScope
    abstract fun bindAppService(): AppService

    @ContributesAndroidInjector
    @ServiceScope
    abstract fun bindGameDataService(): GameDataService
}
