/*
 * Registers PubGMappingActivity for dagger.android injection. The factory of the nested
 * subcomponent is stored in the multibound map under PubGMappingActivity.class. That is the key
 * the dispatching injector looks up when the activity injects itself, yielding an activity-scoped
 * subcomponent that uses PubGMappingActivityModule.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (PubGMappingActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindPubGMappingActivity.PubGMappingActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindPubGMappingActivity {

    /**
     * Private constructor, because Dagger never needs an instance of this abstract module.
     */
    private AnnabelleActivityModule_BindPubGMappingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PubGMappingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PubGMappingActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is built for each injection, so activity-scoped objects are shared only
     * within one PubGMappingActivity.
     */
    @ActivityScope
    @Subcomponent(modules = {PubGMappingActivityModule.class})
    public interface PubGMappingActivitySubcomponent extends AndroidInjector<PubGMappingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PubGMappingActivity> {
        }
    }
}
