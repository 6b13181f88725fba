/*
 * Supplies the Navigator from GameModule.provideNavigator, which takes no dependencies, so get
 * only forwards the stored module.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final GameModule module;

  public GameModule_ProvideNavigatorFactory(GameModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static GameModule_ProvideNavigatorFactory create(GameModule module) {
    return new GameModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(GameModule module) {
    // A null Navigator from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
