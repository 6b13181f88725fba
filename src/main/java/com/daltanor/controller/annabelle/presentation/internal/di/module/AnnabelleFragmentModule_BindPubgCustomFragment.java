/*
 * Adds PubgCustomFragment to the class-keyed map of injector factories that dagger.android reads.
 * Injecting a PubgCustomFragment looks up its class, takes PubgCustomFragmentSubcomponent.Factory,
 * builds a FragmentScope subcomponent from PubgCustomFragmentModule and injects the fragment into
 * it. Every fragment instance gets a fresh subcomponent.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragment;
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubgCustomFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory for {@link PubgCustomFragment} through the
 * {@link PubgCustomFragmentSubcomponent}
 */
@Module(
    subcomponents = {
        AnnabelleFragmentModule_BindPubgCustomFragment.PubgCustomFragmentSubcomponent.class
    }
)
public abstract class AnnabelleFragmentModule_BindPubgCustomFragment {
    // The constructor is private because this class only carries binding declarations and is never
    // created.
    private AnnabelleFragmentModule_BindPubgCustomFragment() {}

    // Binds the subcomponent factory into the map under the PubgCustomFragment key; another
    // binding with that key in the same graph fails as a duplicate.
    @Binds
    @IntoMap
    @ClassKey(PubgCustomFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PubgCustomFragmentSubcomponent.Factory builder);

    // Scoped bindings in this subcomponent are shared only within the one subcomponent made for a
    // single fragment instance.
    @FragmentScope
    @Subcomponent(modules = PubgCustomFragmentModule.class)
    public interface PubgCustomFragmentSubcomponent extends AndroidInjector<PubgCustomFragment> {
        /**
         * The fragment passed to create is bound as an instance, so PubgCustomFragmentModule may
         * take the fragment itself as a dependency.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PubgCustomFragment> {
        }
    }
}
