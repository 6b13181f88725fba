/*
 * Yields a DbDefProfile by passing a provider-supplied BoxStore to
 * AnnabelleDbModule.providDbDefProfile. The method names keep the spelling providDbDefProfile, and
 * a caller that refers to them must use that exact name. A null result is rejected.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbDefProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvidDbDefProfileFactory implements Factory<DbDefProfile> {
  private final AnnabelleDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public AnnabelleDbModule_ProvidDbDefProfileFactory(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbDefProfile get() {
    // The BoxStore is requested on every call, and nothing is held here between calls.
    return providDbDefProfile(module, boxStoreProvider.get());
  }

  public static AnnabelleDbModule_ProvidDbDefProfileFactory create(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new AnnabelleDbModule_ProvidDbDefProfileFactory(module, boxStoreProvider);
  }

  public static DbDefProfile providDbDefProfile(AnnabelleDbModule instance, BoxStore boxStore) {
    // A null DbDefProfile from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providDbDefProfile(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
