/*
 * Registers DfuActivity with dagger.android. Binding the subcomponent factory into the class-keyed
 * map lets the dispatching injector find it by DfuActivity.class. It then builds a subcomponent,
 * scoped to the activity, that supplies DfuActivity's members from DfuActivityModule.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivity;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (DfuActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindDfuActivity.DfuActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindDfuActivity {

    /**
     * Private constructor on an abstract class, so the class is neither instantiated nor
     * subclassed and Dagger just reads its declarations.
     */
    private AnnabelleActivityModule_BindDfuActivity() {}

    @Binds
    @IntoMap
    @ClassKey(DfuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DfuActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {DfuActivityModule.class})
    public interface DfuActivitySubcomponent extends AndroidInjector<DfuActivity> {
        // Dagger supplies the implementation, and its create method receives the DfuActivity
        // instance being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DfuActivity> {
        }
    }
}
