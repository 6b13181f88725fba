/*
 * Supplies a DbProfile by taking a BoxStore from its provider and handing it to the module's
 * provideDbProfile method, with a null result rejected. The factory caches nothing, so every get()
 * fetches a BoxStore again and calls the module again.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbProfileFactory implements Factory<DbProfile> {
  private final AnnabelleDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public AnnabelleDbModule_ProvideDbProfileFactory(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbProfile get() {
    return provideDbProfile(module, boxStoreProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbProfileFactory create(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new AnnabelleDbModule_ProvideDbProfileFactory(module, boxStoreProvider);
  }

  public static DbProfile provideDbProfile(AnnabelleDbModule instance, BoxStore boxStore) {
    // A null DbProfile from the module becomes a NullPointerException carrying this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideDbProfile(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
