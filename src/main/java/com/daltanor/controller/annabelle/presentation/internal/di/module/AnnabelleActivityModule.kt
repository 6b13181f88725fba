/*
 * Registers activity injectors with Dagger's Android support. Each abstract method annotated with
 * @ContributesAndroidInjector makes Dagger generate a subcomponent for the activity type it
 * returns. It installs the listed module into that subcomponent and scopes it with @ActivityScope,
 * so objects bound with that scope live exactly as long as one activity instance. Dagger reads
 * only the return type, and the methods are never called.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ActivityScope
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivity
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivityModule
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityModule
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityModule
import com.daltanor.controller.annabelle.presentation.view.main.MainActivity
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityModule
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityModule
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityModule
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because every member is an injector declaration with no body; Dagger reads the
 * annotations at compile time and generates the code itself.
 */
@Module
abstract class AnnabelleActivityModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(BaseActivityModule::class))
    abstract fun bindBaseActivity(): BaseActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(MainActivityModule::class))
    abstract fun bindMainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(DfuActivityModule::class))
    abstract fun bindDfuActivity(): DfuActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(LaunchOptionActivityModule::class))
    abstract fun bindLaunchOptionActivity(): LaunchOptionActivity

    /**
     * Returns ClassicActivity, so ClassicActivityModule supplies what a ClassicActivity receives,
     * whatever the method is named.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(ClassicActivityModule::class))
    abstract fun bindEditProfileActivity(): ClassicActivity

    /**
     * PubGActivity and PubGMappingActivity each get their own subcomponent and module, so they
     * never share activity-scoped instances even though both sit under the pubg package.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(PubGActivityModule::class))
    abstract fun bindPubGEditActivity(): PubGActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = arrayOf(PubGMappingActivityModule::class))
    abstract fun bindPubGMappingActivity(): PubGMappingActivity
}
