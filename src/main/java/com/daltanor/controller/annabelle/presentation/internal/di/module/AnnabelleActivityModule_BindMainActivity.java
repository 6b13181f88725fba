/*
 * Registers the developer test screen MainActivity with dagger.android. Binding the subcomponent
 * factory into the class-keyed map lets the dispatching injector find it by MainActivity.class. It
 * then builds a subcomponent, scoped to the activity, that supplies MainActivity's members from
 * MainActivityModule.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivity;
import com.daltanor.controller.annabelle.presentation.view.main.MainActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (MainActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindMainActivity {

    /**
     * Private constructor on an abstract class, so the class is neither instantiated nor
     * subclassed and Dagger just reads its declarations.
     */
    private AnnabelleActivityModule_BindMainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {MainActivityModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // Dagger supplies the implementation, and its create method receives the MainActivity
        // instance being injected.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
