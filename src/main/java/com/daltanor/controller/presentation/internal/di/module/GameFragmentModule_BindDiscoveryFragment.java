/*
 * Wires DiscoveryFragment into dagger.android injection. A subcomponent factory is bound into the
 * multibound map keyed by fragment class. Injecting a fragment builds a FragmentScope subcomponent
 * with DiscoveryFragmentModule installed, so objects scoped there live once per fragment
 * injection.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragment;
import com.daltanor.controller.presentation.view.discovery.DiscoveryFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps
 * {@link DiscoveryFragment}
 * to the {@link DiscoveryFragmentSubcomponent}
 */
@dagger.Module(subcomponents = GameFragmentModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.class)
public abstract class GameFragmentModule_BindDiscoveryFragment {
  /**
   * The class only declares abstract bindings, so the private constructor keeps it from being
   * instantiated.
   */
  private GameFragmentModule_BindDiscoveryFragment() {}

  /**
   * ClassKey makes DiscoveryFragment.class the map key, so a lookup by that class finds this
   * factory. A second entry with the same key would make the map binding invalid.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiscoveryFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules =
          DiscoveryFragmentModule.class)
  @FragmentScope
  public interface DiscoveryFragmentSubcomponent extends AndroidInjector<DiscoveryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DiscoveryFragment> {}
  }
}
