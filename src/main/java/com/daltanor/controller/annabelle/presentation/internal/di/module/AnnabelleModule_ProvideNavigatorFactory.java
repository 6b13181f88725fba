/*
 * Supplies a Navigator by calling AnnabelleModule.provideNavigator, which takes no dependencies.
 * If that method returns null, a NullPointerException is thrown instead.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.presentation.view.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnabelleModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AnnabelleModule module;

  public AnnabelleModule_ProvideNavigatorFactory(AnnabelleModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    // With no dependencies and no caching, each get() asks the module again and may return a
    // different Navigator each time.
    return provideNavigator(module);
  }

  public static AnnabelleModule_ProvideNavigatorFactory create(AnnabelleModule module) {
    return new AnnabelleModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(AnnabelleModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
