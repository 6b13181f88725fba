/*
 * Puts DfuFragment's injector factory into the class-keyed map that dagger.android uses. When a
 * DfuFragment is injected, its class selects DfuFragmentSubcomponent.Factory, which creates a
 * FragmentScope subcomponent with the bindings of DfuFragmentModule and injects the fragment. Each
 * fragment instance gets its own subcomponent, so scoped bindings are not shared between
 * fragments.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragment;
import com.daltanor.controller.annabelle.presentation.view.common.dfu.DfuFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory for {@link DfuFragment} through the
 * {@link DfuFragmentSubcomponent}
 */
@Module(
    subcomponents = {
        AnnabelleFragmentModule_BindDfuFragment.DfuFragmentSubcomponent.class
    }
)
public abstract class AnnabelleFragmentModule_BindDfuFragment {
    // The private constructor keeps this class from being instantiated, since it holds only
    // binding declarations.
    private AnnabelleFragmentModule_BindDfuFragment() {}

    // Registers the subcomponent factory under the DfuFragment class key; a second binding for the
    // same key in one graph is rejected as a duplicate.
    @Binds
    @IntoMap
    @ClassKey(DfuFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DfuFragmentSubcomponent.Factory builder);

    // FragmentScope bindings inside this subcomponent live as long as the subcomponent built for
    // one fragment.
    @FragmentScope
    @Subcomponent(modules = DfuFragmentModule.class)
    public interface DfuFragmentSubcomponent extends AndroidInjector<DfuFragment> {
        /**
         * The factory declares nothing of its own; the fragment given to create becomes a bound
         * instance that DfuFragmentModule can depend on.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DfuFragment> {
        }
    }
}
