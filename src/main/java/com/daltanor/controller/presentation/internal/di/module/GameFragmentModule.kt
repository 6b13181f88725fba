/*
 * Registers the two fragments with dagger.android. Each method generates a fragment-scoped
 * subcomponent from the listed module, so fragment-scoped objects live per injected fragment
 * instance and can still reach all singleton bindings.
 */
package com.daltanor.controller.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.FragmentScope
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentModule
import com.daltanor.controller.presentation.view.launcher.LauncherFragment
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GameFragmentModule {
    /**
     * A fragment with no entry here cannot inject itself.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [DiscoveryFragmentModule::class]
    )
    abstract fun bindDiscoveryFragment(): DiscoveryFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [LauncherFragmentModule::class]
    )
    abstract fun bindLauncherFragment(): LauncherFragment
}
