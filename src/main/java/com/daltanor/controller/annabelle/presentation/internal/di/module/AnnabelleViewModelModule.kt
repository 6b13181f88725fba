/*
 * Feeds a Dagger map multibinding from presenter class to ViewModel provider, one entry per screen
 * presenter. A factory that receives Map<Class<out ViewModel>, Provider<ViewModel>> can then build
 * any of these presenters by class. Each @Binds only upcasts, so every presenter must itself be
 * constructible by Dagger and must extend ViewModel, or the binding does not compile.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import androidx.lifecycle.ViewModel

import com.daltanor.base.presentation.view.model.ViewModelKey
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentPresenter
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentPresenter
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGDefaultFragmentPresenter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityPresenter
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentPresenter

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Adding a screen means adding one method here, and a key used twice makes Dagger reject the map
 * at compile time.
 */
@Module
abstract class AnnabelleViewModelModule {

    /**
     * These bindings carry no scope annotation, so each call to the map's provider creates a new
     * presenter. Reuse across configuration changes depends on whatever stores the presenter, such
     * as a ViewModelStore.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityPresenter::class)
    abstract fun bindMainActivityViewModel(presenter: MainActivityPresenter): ViewModel

    /**
     * Dagger ignores the method name; only the ViewModelKey class and the parameter type decide
     * the map entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ClassicActivityPresenter::class)
    abstract fun bindEditActivityViewModel(presenter: ClassicActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DfuActivityPresenter::class)
    abstract fun bindDfuActivityViewModel(presenter: DfuActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DfuFragmentPresenter::class)
    abstract fun bindDfuFragmentViewModel(presenter: DfuFragmentPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PubGActivityPresenter::class)
    abstract fun bindPubGEditViewModel(presenter: PubGActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PubGMappingActivityPresenter::class)
    abstract fun bindPubGMappingActivityViewModel(presenter: PubGMappingActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LaunchOptionActivityPresenter::class)
    abstract fun bindLaunchOptionActivityViewModel(presenter: LaunchOptionActivityPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemapButtonFragmentPresenter::class)
    abstract fun bindRemapButtonFragmentViewModel(presenter: RemapButtonFragmentPresenter): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PubGDefaultFragmentPresenter::class)
    abstract fun bindPubgDefaultFragmentViewModel(presenter: PubGDefaultFragmentPresenter) : ViewModel

    /**
     * The key and the parameter must name the same class, because a mismatch would register this
     * presenter under another screen's key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PubgCustomFragmentPresenter::class)
    abstract fun bindPubgCustomFragmentViewModel(presenter: PubgCustomFragmentPresenter) : ViewModel


}
