/*
 * Wires LauncherFragment into dagger.android injection. Its subcomponent factory is bound into the
 * class-keyed multibound map, and each injection creates a FragmentScope subcomponent that
 * installs LauncherFragmentModule, giving scoped objects a lifetime tied to that fragment's
 * injection.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.base.presentation.internal.di.scope.FragmentScope;
import com.daltanor.controller.presentation.view.launcher.LauncherFragment;
import com.daltanor.controller.presentation.view.launcher.LauncherFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module maps
 * {@link LauncherFragment}
 * to the {@link LauncherFragmentSubcomponent}
 */
@dagger.Module(subcomponents = GameFragmentModule_BindLauncherFragment.LauncherFragmentSubcomponent.class)
public abstract class GameFragmentModule_BindLauncherFragment {
  /**
   * Holds only abstract binding declarations, and the private constructor ensures it is never
   * instantiated.
   */
  private GameFragmentModule_BindLauncherFragment() {}

  /**
   * The entry is keyed by LauncherFragment.class, so a lookup by that class returns this
   * subcomponent factory. Another binding with the same key would conflict.
   */
  @Binds
  @IntoMap
  @ClassKey(LauncherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LauncherFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules =
          LauncherFragmentModule.class)
  @FragmentScope
  public interface LauncherFragmentSubcomponent extends AndroidInjector<LauncherFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LauncherFragment> {}
  }
}
