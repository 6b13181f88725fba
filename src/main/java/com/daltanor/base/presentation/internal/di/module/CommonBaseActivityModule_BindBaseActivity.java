/*
 * Wires member injection for BaseActivity into the dagger.android injector map. The subcomponent's
 * Factory is bound under the BaseActivity class key. The dispatching injector can then look up
 * that key, build a BaseActivitySubcomponent that carries BaseActivityModule, and inject the
 * activity's members.
 */
package com.daltanor.base.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.common.view.base.BaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that registers the injector factory for {@link BaseActivity}.
 */
@Module(subcomponents = CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.class)
public abstract class CommonBaseActivityModule_BindBaseActivity {
    /**
     * The private constructor keeps the module from being instantiated, because Dagger only reads
     * its abstract bindings.
     */
    private CommonBaseActivityModule_BindBaseActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BaseActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CommonBaseActivityModule_BindBaseActivity.BaseActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            BaseActivityModule.class
    })
    @ActivityScope
    public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseActivity> {}
    }
}
