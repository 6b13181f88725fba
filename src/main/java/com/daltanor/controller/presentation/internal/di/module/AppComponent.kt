/*
 * Defines the application-wide Dagger graph. The listed modules are merged into one
 * singleton-scoped component, and the application object is filled through inject. The builder
 * must receive the application via application() before build(), or Dagger's generated build()
 * throws.
 */
package com.daltanor.controller.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.module.CommonBaseModule
import com.daltanor.controller.AndroidApplication
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        CommonAppModule::class,
        CommonBaseModule::class,
        GameModule::class,
        AnnabelleModule::class,
        ServiceModule::class
    ]
)
interface AppComponent {
    fun inject(application: AndroidApplication)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: AndroidApplication): Builder
        fun build(): AppComponent
    }
}
