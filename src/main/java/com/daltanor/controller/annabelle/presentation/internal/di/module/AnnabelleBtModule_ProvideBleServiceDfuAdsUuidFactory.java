/*
 * Wraps AnnabelleBtModule.provideBleServiceDfuAdsUuid as a Dagger provider. Each get re-invokes
 * the module through the static helper, which guarantees a non-null UUID or throws a
 * NullPointerException.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleServiceDfuAdsUuid(module);
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory create(
      AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleServiceDfuAdsUuidFactory(module);
  }

  public static UUID provideBleServiceDfuAdsUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleServiceDfuAdsUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
