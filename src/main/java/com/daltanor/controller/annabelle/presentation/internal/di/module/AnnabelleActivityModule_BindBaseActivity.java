/*
 * Makes BaseActivity injectable through dagger.android. The nested subcomponent factory is put
 * into a multibound map under the key BaseActivity.class. When the activity asks to be injected,
 * the lookup by its class returns this factory, which builds an activity-scoped subcomponent wired
 * with BaseActivityModule.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivity;
import com.daltanor.controller.annabelle.presentation.view.common.BaseActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Activity class (BaseActivity) with the {@link Subcomponent}
 * By doing so, Dagger knows what Activity is our subcomponent's injector factory
 */
@dagger.Module(subcomponents = AnnabelleActivityModule_BindBaseActivity.BaseActivitySubcomponent.class)
public abstract class AnnabelleActivityModule_BindBaseActivity {

    /**
     * Never instantiated, because Dagger only reads the abstract binding declarations.
     */
    private AnnabelleActivityModule_BindBaseActivity() {}

    /**
     * Without this map entry, the lookup by BaseActivity.class finds no factory and injection of
     * the activity fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {BaseActivityModule.class})
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseActivity> {
        }
    }
}
