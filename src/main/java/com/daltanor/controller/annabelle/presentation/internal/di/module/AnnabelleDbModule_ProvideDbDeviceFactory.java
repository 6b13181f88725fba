/*
 * Supplies a DbDevice by giving a BoxStore from its provider to AnnabelleDbModule.provideDbDevice.
 * get() resolves the BoxStore on every call, and the static provideDbDevice rejects a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbDeviceFactory implements Factory<DbDevice> {
  private final AnnabelleDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public AnnabelleDbModule_ProvideDbDeviceFactory(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbDevice get() {
    // Nothing is cached in this class, so whether repeated injections share one DbDevice depends
    // on the module and the BoxStore provider.
    return provideDbDevice(module, boxStoreProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbDeviceFactory create(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new AnnabelleDbModule_ProvideDbDeviceFactory(module, boxStoreProvider);
  }

  public static DbDevice provideDbDevice(AnnabelleDbModule instance, BoxStore boxStore) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbDevice(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
