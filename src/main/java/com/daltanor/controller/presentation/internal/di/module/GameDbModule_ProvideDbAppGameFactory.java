/*
 * Supplies a DbGameApp. On every get() it fetches a BoxStore from its provider and passes it to
 * GameDbModule.provideDbAppGame, keeping no result of its own.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbGameApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbAppGameFactory implements Factory<DbGameApp> {
  private final GameDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public GameDbModule_ProvideDbAppGameFactory(GameDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbGameApp get() {
    return provideDbAppGame(module, boxStoreProvider.get());
  }

  public static GameDbModule_ProvideDbAppGameFactory create(GameDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new GameDbModule_ProvideDbAppGameFactory(module, boxStoreProvider);
  }

  public static DbGameApp provideDbAppGame(GameDbModule instance, BoxStore boxStore) {
    // A null from the module method becomes a NullPointerException carrying the message below, so
    // a missing DbGameApp fails here rather than later inside whichever object receives it.
    return Preconditions.checkNotNull(instance.provideDbAppGame(boxStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
