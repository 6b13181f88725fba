/*
 * Registers ClassicActivity with dagger.android. The ClassicActivity.class map key is what the
 * dispatching injector matches on. That key leads to a subcomponent factory that builds an
 * activity-scoped graph from ClassicActivityModule and injects the activity's members.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity;
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (ClassicActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindEditProfileActivity.ClassicActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindEditProfileActivity {

    /**
     * Only holds binding declarations, so construction is blocked.
     */
    private AnnabelleActivityModule_BindEditProfileActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ClassicActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClassicActivitySubcomponent.Factory builder);

    /**
     * Bindings carrying the same scope annotation are cached once per subcomponent, which here
     * means once per injected ClassicActivity.
     */
    @ActivityScope
    @Subcomponent(modules = {ClassicActivityModule.class})
    public interface ClassicActivitySubcomponent extends AndroidInjector<ClassicActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClassicActivity> {
        }
    }
}
