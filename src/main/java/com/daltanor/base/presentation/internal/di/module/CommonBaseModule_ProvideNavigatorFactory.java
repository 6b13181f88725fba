/*
 * Wraps CommonBaseModule.provideNavigator as a Factory for BaseBtNavigator. The binding has no
 * other dependencies, so get() just forwards the held module to the static helper, and each call
 * asks the module again.
 */
package com.daltanor.base.presentation.internal.di.module;

import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonBaseModule_ProvideNavigatorFactory implements Factory<BaseBtNavigator> {
  private final CommonBaseModule module;

  public CommonBaseModule_ProvideNavigatorFactory(CommonBaseModule module) {
    this.module = module;
  }

  @Override
  public BaseBtNavigator get() {
    return provideNavigator(module);
  }

  public static CommonBaseModule_ProvideNavigatorFactory create(CommonBaseModule module) {
    return new CommonBaseModule_ProvideNavigatorFactory(module);
  }

  public static BaseBtNavigator provideNavigator(CommonBaseModule instance) {
    // A null navigator from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
