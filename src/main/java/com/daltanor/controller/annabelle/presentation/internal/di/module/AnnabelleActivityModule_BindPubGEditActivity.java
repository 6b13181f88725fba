/*
 * Binds PubGActivity into dagger.android's class-keyed injector map. A request to inject a
 * PubGActivity resolves the factory stored under PubGActivity.class. That factory produces a
 * subcomponent, scoped to the activity, whose bindings come from PubGActivityModule.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (PubGActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindPubGEditActivity.PubGActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindPubGEditActivity {

    /**
     * Not meant to be constructed, since Dagger reads the abstract declarations directly.
     */
    private AnnabelleActivityModule_BindPubGEditActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PubGActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PubGActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {PubGActivityModule.class})
    public interface PubGActivitySubcomponent extends AndroidInjector<PubGActivity> {
        // Dagger implements this factory, and create takes the PubGActivity and returns its
        // injector subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PubGActivity> {
        }
    }
}
