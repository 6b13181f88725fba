/*
 * Lets LaunchOptionActivity be injected by dagger.android. Its subcomponent factory is contributed
 * to the map keyed by activity class. Injecting a LaunchOptionActivity looks up that key, creates
 * a fresh activity-scoped subcomponent built from LaunchOptionActivityModule, and fills the
 * activity's injected members.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity;
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (LaunchOptionActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindLaunchOptionActivity.LaunchOptionActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindLaunchOptionActivity {

    /**
     * Private, so the abstract module can't be instantiated or extended.
     */
    private AnnabelleActivityModule_BindLaunchOptionActivity() {}

    /**
     * The wildcard return type lets factories for different activity classes share one map of
     * AndroidInjector.Factory values.
     */
    @Binds
    @IntoMap
    @ClassKey(LaunchOptionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LaunchOptionActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {LaunchOptionActivityModule.class})
    public interface LaunchOptionActivitySubcomponent extends AndroidInjector<LaunchOptionActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LaunchOptionActivity> {
        }
    }
}
