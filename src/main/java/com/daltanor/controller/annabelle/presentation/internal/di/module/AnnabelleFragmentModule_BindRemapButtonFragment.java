/*
 * Adds RemapButtonFragment to the class-keyed map of injector factories that dagger.android reads.
 * Injecting a RemapButtonFragment looks up its class, uses RemapButtonFragmentSubcomponent.Factory
 * to build a FragmentScope subcomponent from RemapButtonFragmentModule, and injects the fragment
 * from it. Each fragment instance gets a fresh subcomponent.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragment;
import com.daltanor.controller.annabelle.presentation.view.common.remap.RemapButtonFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory for {@link RemapButtonFragment} through the
 * {@link RemapButtonFragmentSubcomponent}
 */
@Module(
    subcomponents = {
        AnnabelleFragmentModule_BindRemapButtonFragment.RemapButtonFragmentSubcomponent.class
    }
)
public abstract class AnnabelleFragmentModule_BindRemapButtonFragment {
    // The private constructor stops instantiation, since the class only declares bindings.
    private AnnabelleFragmentModule_BindRemapButtonFragment() {}

    // Enters the subcomponent factory in the map under the RemapButtonFragment key; a duplicate
    // key in the same graph is rejected.
    @Binds
    @IntoMap
    @ClassKey(RemapButtonFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RemapButtonFragmentSubcomponent.Factory builder);

    // Scoped bindings in this subcomponent last only as long as the subcomponent made for one
    // fragment.
    @FragmentScope
    @Subcomponent(modules = RemapButtonFragmentModule.class)
    public interface RemapButtonFragmentSubcomponent extends AndroidInjector<RemapButtonFragment> {
        /**
         * The fragment given to create is bound as an instance, so RemapButtonFragmentModule can
         * take the fragment as a dependency.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RemapButtonFragment> {
        }
    }
}
