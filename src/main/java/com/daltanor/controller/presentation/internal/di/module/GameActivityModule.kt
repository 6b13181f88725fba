/*
 * Registers each activity with dagger.android. Every annotated method makes Dagger generate a
 * subcomponent for that activity as a child of the singleton component. The subcomponent is built
 * from the listed module and tagged with the activity scope. At runtime the activity asks the
 * dispatching injector, supplied through AndroidSupportInjectionModule, for its factory. A fresh
 * subcomponent is made on each injection, so activity-scoped objects live only as long as that one
 * activity instance, and they can still use every singleton binding.
 */
package com.daltanor.controller.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ActivityScope
import com.daltanor.controller.presentation.view.HomeActivity
import com.daltanor.controller.presentation.view.HomeActivityModule
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivity
import com.daltanor.controller.presentation.view.account.profile.UserProfileActivityModule
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailActivity
import com.daltanor.controller.presentation.view.discovery.detail.DiscoveryDetailModule
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailModule
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivity
import com.daltanor.controller.presentation.view.launcher.add_game.AddGameActivityModule
import com.daltanor.controller.presentation.view.splash.SplashActivity
import com.daltanor.controller.presentation.view.splash.SplashActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GameActivityModule {
    /**
     * An activity with no method here has no injector factory, and dagger.android throws when that
     * activity tries to inject itself.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [HomeActivityModule::class]
    )
    abstract fun bindHomeActivity(): HomeActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [SplashActivityModule::class]
    )
    abstract fun bindSplashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [UserProfileActivityModule::class]
    )
    abstract fun bindUserProfileActivity(): UserProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [AddGameActivityModule::class]
    )
    abstract fun bindAddGameActivity(): AddGameActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [DiscoveryDetailModule::class]
    )
    abstract fun bindDiscoveryDetailActivity(): DiscoveryDetailActivity

    /**
     * Each listed module is visible only inside its own activity's subcomponent, not to sibling
     * activities.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [GenreDetailModule::class]
    )
    abstract fun bindGenreDetailActivity(): GenreDetailActivity

}
