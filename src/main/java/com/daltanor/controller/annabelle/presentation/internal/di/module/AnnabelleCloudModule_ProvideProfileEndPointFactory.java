/*
 * Exposes the String returned by AnnabelleCloudModule.provideProfileEndPoint, with no inputs, as
 * an injectable value and turns a null into a NullPointerException.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnabelleCloudModule_ProvideProfileEndPointFactory implements Factory<String> {
  private final AnnabelleCloudModule module;

  public AnnabelleCloudModule_ProvideProfileEndPointFactory(AnnabelleCloudModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideProfileEndPoint(module);
  }

  public static AnnabelleCloudModule_ProvideProfileEndPointFactory create(
      AnnabelleCloudModule module) {
    return new AnnabelleCloudModule_ProvideProfileEndPointFactory(module);
  }

  public static String provideProfileEndPoint(AnnabelleCloudModule instance) {
    // Only null is rejected here. An empty or malformed String passes unchanged to whoever
    // consumes it.
    return Preconditions.checkNotNull(instance.provideProfileEndPoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
