/*
 * Adds PubgDefaultFragment to the class-keyed map of injector factories that dagger.android reads.
 * When a PubgDefaultFragment is injected, its class picks PubgDefaultFragmentSubcomponent.Factory,
 * which builds a FragmentScope subcomponent from PubgDefaultFragmentModule and injects the
 * fragment. Each fragment instance gets its own subcomponent.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragment;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgDefaultFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory for {@link PubgDefaultFragment} through the
 * {@link PubgDefaultFragmentSubcomponent}
 */
@Module(
    subcomponents = {
        AnnabelleFragmentModule_BindPubgDefaultFragment.PubgDefaultFragmentSubcomponent.class
    }
)
public abstract class AnnabelleFragmentModule_BindPubgDefaultFragment {
    // The constructor is private because the class holds only binding declarations and is never
    // instantiated.
    private AnnabelleFragmentModule_BindPubgDefaultFragment() {}

    // Places the subcomponent factory in the map under the PubgDefaultFragment key; a second entry
    // for that key in one graph is rejected as a duplicate.
    @Binds
    @IntoMap
    @ClassKey(PubgDefaultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PubgDefaultFragmentSubcomponent.Factory builder);

    // FragmentScope bindings here are shared only within the subcomponent built for one fragment
    // instance.
    @FragmentScope
    @Subcomponent(modules = PubgDefaultFragmentModule.class)
    public interface PubgDefaultFragmentSubcomponent extends AndroidInjector<PubgDefaultFragment> {
        /**
         * The fragment handed to create is bound as an instance, so PubgDefaultFragmentModule can
         * depend on the fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PubgDefaultFragment> {
        }
    }
}
