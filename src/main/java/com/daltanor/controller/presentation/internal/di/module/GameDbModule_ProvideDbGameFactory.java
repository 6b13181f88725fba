/*
 * Supplies a DbGame by taking a BoxStore from its provider and handing it to
 * GameDbModule.provideDbGame each time get() is called.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbGameFactory implements Factory<DbGame> {
  private final GameDbModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public GameDbModule_ProvideDbGameFactory(GameDbModule module, Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbGame get() {
    // No result is cached here; repeated calls reach the module again with whatever BoxStore the
    // provider returns.
    return provideDbGame(module, boxStoreProvider.get());
  }

  public static GameDbModule_ProvideDbGameFactory create(GameDbModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new GameDbModule_ProvideDbGameFactory(module, boxStoreProvider);
  }

  public static DbGame provideDbGame(GameDbModule instance, BoxStore boxStore) {
    // A null return throws NullPointerException with this message, so a missing DbGame fails at
    // its point of creation.
    return Preconditions.checkNotNull(instance.provideDbGame(boxStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
