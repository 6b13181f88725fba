/*
 * Supplies the Gson returned by GameCloudModule.provideGson. That method takes no inputs, so only
 * the module is stored. get() calls the module each time and keeps nothing.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameCloudModule_ProvideGsonFactory implements Factory<Gson> {
  private final GameCloudModule module;

  public GameCloudModule_ProvideGsonFactory(GameCloudModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GameCloudModule_ProvideGsonFactory create(GameCloudModule module) {
    return new GameCloudModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(GameCloudModule instance) {
    // A null Gson from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
