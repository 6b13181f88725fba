/*
 * Has Dagger generate an injector subcomponent for BaseFragment, scoped with ActivityScope and
 * supplied by BaseFragmentModule, so the fragment can be field-injected at runtime.
 */
package com.daltanor.base.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ActivityScope
import com.daltanor.common.view.base.BaseFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CommonBaseFragmentModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [BaseFragmentModule::class])
    abstract fun bindBaseFragment(): BaseFragment
}
