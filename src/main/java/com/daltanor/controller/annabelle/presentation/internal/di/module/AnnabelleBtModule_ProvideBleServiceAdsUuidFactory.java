/*
 * Dagger provider for the UUID from AnnabelleBtModule.provideBleServiceAdsUuid. get delegates to
 * the static helper, which queries the stored module on every call and throws if the value is
 * null.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleServiceAdsUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleServiceAdsUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleServiceAdsUuid(module);
  }

  public static AnnabelleBtModule_ProvideBleServiceAdsUuidFactory create(AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleServiceAdsUuidFactory(module);
  }

  /**
   * Also callable without a factory instance, given only the module.
   */
  public static UUID provideBleServiceAdsUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleServiceAdsUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
