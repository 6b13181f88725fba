/*
 * Exposes AnnabelleBtModule.provideBleServiceUuid to Dagger. get and the static helper both call
 * the held module, and the helper rejects a null UUID with a NullPointerException.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleServiceUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleServiceUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleServiceUuid(module);
  }

  public static AnnabelleBtModule_ProvideBleServiceUuidFactory create(AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleServiceUuidFactory(module);
  }

  /**
   * Usable directly with a module instance, without building the factory.
   */
  public static UUID provideBleServiceUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleServiceUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
