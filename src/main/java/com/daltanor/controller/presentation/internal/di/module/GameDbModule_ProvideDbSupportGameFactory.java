/*
 * Supplies a DbSupportGame. On every get() it obtains a BoxStore from its provider and passes it
 * to GameDbModule.provideDbSupportGame, holding only the module and that provider.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbSupportGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbSupportGameFactory implements Factory<DbSupportGame> {
  private final GameDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public GameDbModule_ProvideDbSupportGameFactory(GameDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbSupportGame get() {
    // Nothing is cached, so each call goes back to the module with the BoxStore the provider
    // yields at that time.
    return provideDbSupportGame(module, boxStoreProvider.get());
  }

  public static GameDbModule_ProvideDbSupportGameFactory create(GameDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new GameDbModule_ProvideDbSupportGameFactory(module, boxStoreProvider);
  }

  public static DbSupportGame provideDbSupportGame(GameDbModule instance, BoxStore boxStore) {
    // A null result throws NullPointerException with this message, so the failure shows at
    // creation rather than later at first use.
    return Preconditions.checkNotNull(instance.provideDbSupportGame(boxStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
