/*
 * Supplies a String from GameCloudModule.provideApiBaseUrlDefaultProfile. That method takes no
 * arguments, so only the module is stored, and get() asks it again on every call.
 */
package com.daltanor.controller.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameCloudModule_ProvideApiBaseUrlDefaultProfileFactory implements Factory<String> {
  private final GameCloudModule module;

  public GameCloudModule_ProvideApiBaseUrlDefaultProfileFactory(GameCloudModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiBaseUrlDefaultProfile(module);
  }

  public static GameCloudModule_ProvideApiBaseUrlDefaultProfileFactory create(
      GameCloudModule module) {
    return new GameCloudModule_ProvideApiBaseUrlDefaultProfileFactory(module);
  }

  public static String provideApiBaseUrlDefaultProfile(GameCloudModule instance) {
    // A null string from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiBaseUrlDefaultProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
