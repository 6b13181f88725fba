/*
 * Dagger provider for the UUID from AnnabelleBtModule.provideBleChUuid. Every get calls through to
 * the module, and the static method lets callers use the module directly without building this
 * factory.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleChUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleChUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleChUuid(module);
  }

  public static AnnabelleBtModule_ProvideBleChUuidFactory create(AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleChUuidFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module returns null.
   */
  public static UUID provideBleChUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleChUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
