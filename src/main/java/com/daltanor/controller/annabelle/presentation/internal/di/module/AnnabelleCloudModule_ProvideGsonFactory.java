/*
 * Hands out the Gson instance from AnnabelleCloudModule.provideGson, which takes no dependencies,
 * and turns a null result into a NullPointerException.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnabelleCloudModule_ProvideGsonFactory implements Factory<Gson> {
  private final AnnabelleCloudModule module;

  public AnnabelleCloudModule_ProvideGsonFactory(AnnabelleCloudModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AnnabelleCloudModule_ProvideGsonFactory create(AnnabelleCloudModule module) {
    return new AnnabelleCloudModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AnnabelleCloudModule instance) {
    // A new module call is made on every get(), with no caching in this class.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
