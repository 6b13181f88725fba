/*
 * Supplies the UUID returned by AnnabelleBtModule.provideBleChReadUuid to Dagger. Both get and the
 * static helper delegate to the held module, and each request calls the module again because
 * nothing is cached here.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class AnnabelleBtModule_ProvideBleChReadUuidFactory implements Factory<UUID> {
  private final AnnabelleBtModule module;

  public AnnabelleBtModule_ProvideBleChReadUuidFactory(AnnabelleBtModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideBleChReadUuid(module);
  }

  public static AnnabelleBtModule_ProvideBleChReadUuidFactory create(AnnabelleBtModule module) {
    return new AnnabelleBtModule_ProvideBleChReadUuidFactory(module);
  }

  /**
   * A null UUID from the module is rejected with a NullPointerException instead of being passed
   * on.
   */
  public static UUID provideBleChReadUuid(AnnabelleBtModule instance) {
    return Preconditions.checkNotNull(instance.provideBleChReadUuid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
