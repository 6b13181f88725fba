/*
 * Provides a DbGameLaunch by passing a provider-supplied BoxStore to
 * AnnabelleDbModule.provideDbGameLaunch. get() resolves the BoxStore every time and goes through
 * the static provideDbGameLaunch, which refuses a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbGameLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbGameLaunchFactory implements Factory<DbGameLaunch> {
  private final AnnabelleDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public AnnabelleDbModule_ProvideDbGameLaunchFactory(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbGameLaunch get() {
    // Each call asks for the BoxStore again and makes a new module call, and this class keeps no
    // instance between calls.
    return provideDbGameLaunch(module, boxStoreProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbGameLaunchFactory create(AnnabelleDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new AnnabelleDbModule_ProvideDbGameLaunchFactory(module, boxStoreProvider);
  }

  public static DbGameLaunch provideDbGameLaunch(AnnabelleDbModule instance, BoxStore boxStore) {
    // A null DbGameLaunch from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbGameLaunch(boxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
