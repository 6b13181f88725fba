/*
 * Registers four fragments with Dagger Android. For each abstract method, Dagger generates a
 * subcomponent and an injector factory keyed by the returned fragment type, and installs the
 * listed module in that subcomponent. A fragment reaches those module bindings only through its
 * own subcomponent, so moving a binding between modules changes which fragments can see it.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.FragmentScope
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragment
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentModule
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentModule
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragment
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentModule
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragment
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragmentModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AnnabelleFragmentModule {
    // Build the fragment with specifies module.
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [DfuFragmentModule::class]
    )
    abstract fun bindDfuFragment(): DfuFragment

    /**
     * Each injection builds a fresh subcomponent, so FragmentScope bindings in
     * RemapButtonFragmentModule exist once per fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [RemapButtonFragmentModule::class]
    )
    abstract fun bindRemapButtonFragment(): RemapButtonFragment

    /**
     * The scope here must match any scoped binding inside the listed module, or the graph fails to
     * compile.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [PubgDefaultFragmentModule::class]
    )
    abstract fun bindPubgDefaultFragment(): PubgDefaultFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [PubgCustomFragmentModule::class]
    )
    abstract fun bindPubgCustomFragment(): PubgCustomFragment
}
