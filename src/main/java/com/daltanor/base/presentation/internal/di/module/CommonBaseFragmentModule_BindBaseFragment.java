/*
 * Registers BaseFragment with the dagger.android injector map. The subcomponent Factory is bound
 * under the BaseFragment class key. That Factory creates a BaseFragmentSubcomponent, which carries
 * BaseFragmentModule and injects a fragment's members.
 */
package com.daltanor.base.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.ActivityScope;
import com.daltanor.common.view.base.BaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that registers the injector factory for {@link BaseFragment}.
 */
@Module(subcomponents = CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.class)
public abstract class CommonBaseFragmentModule_BindBaseFragment {
    /**
     * The private constructor prevents instantiation, because only the abstract binding is used.
     */
    private CommonBaseFragmentModule_BindBaseFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BaseFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CommonBaseFragmentModule_BindBaseFragment.BaseFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent is marked ActivityScope, so scoped bindings from BaseFragmentModule are
     * shared only within one subcomponent instance, which is created per injection.
     */
    @Subcomponent(modules = {
            BaseFragmentModule.class
    })
    @ActivityScope
    public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BaseFragment> {}
    }
}
