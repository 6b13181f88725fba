/*
 * Exposes AnnabelleBtModule.provideBleChWriteUuid as a Dagger provider. get forwards to the static
 * helper, which calls the stored module each time and null-checks the result before returning it.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleChWriteUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleChWriteUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleChWriteUuid(module);
  }

  public static AnnabelleBtModule_ProvideBleChWriteUuidFactory create(AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleChWriteUuidFactory(module);
  }

  /**
   * Used by get and usable directly, and a null from the module throws instead of returning.
   */
  public static UUID provideBleChWriteUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleChWriteUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
