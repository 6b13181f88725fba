/*
 * Has Dagger generate an injector subcomponent for BaseActivity, scoped with ActivityScope and
 * supplied by BaseActivityModule, so the activity can be field-injected at runtime.
 */
package com.daltanor.base.presentation.internal.di.module

import com.daltanor.base.presentation.internal.di.scope.ActivityScope
import com.daltanor.common.view.base.BaseActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CommonBaseActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [BaseActivityModule::class])
    abstract fun bindBaseActivity(): BaseActivity
}
