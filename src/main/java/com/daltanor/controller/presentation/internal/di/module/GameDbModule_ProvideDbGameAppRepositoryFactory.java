/*
 * Builds a DbGameAppRepository from a DbGameApp and a DbGameAppMapper by delegating to
 * GameDbModule.provideDbGameAppRepository. get() resolves both dependencies through their
 * providers and passes them straight to the module. The factory holds only the module and the two
 * providers, so every call produces whatever the module and those providers return at that moment.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbGameApp;
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper;
import com.daltanor.controller.data.database.repository.DbGameAppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbGameAppRepositoryFactory implements Factory<DbGameAppRepository> {
  private final GameDbModule module;

  private final Provider<DbGameApp> dbGameAppProvider;

  private final Provider<DbGameAppMapper> dbGameAppMapperProvider;

  public GameDbModule_ProvideDbGameAppRepositoryFactory(GameDbModule module,
      Provider<DbGameApp> dbGameAppProvider, Provider<DbGameAppMapper> dbGameAppMapperProvider) {
    this.module = module;
    this.dbGameAppProvider = dbGameAppProvider;
    this.dbGameAppMapperProvider = dbGameAppMapperProvider;
  }

  @Override
  public DbGameAppRepository get() {
    // Java evaluates arguments left to right, so the DbGameApp is obtained before the mapper; if
    // obtaining it throws, the mapper provider is never called.
    return provideDbGameAppRepository(module, dbGameAppProvider.get(), dbGameAppMapperProvider.get());
  }

  public static GameDbModule_ProvideDbGameAppRepositoryFactory create(GameDbModule module,
      Provider<DbGameApp> dbGameAppProvider, Provider<DbGameAppMapper> dbGameAppMapperProvider) {
    return new GameDbModule_ProvideDbGameAppRepositoryFactory(module, dbGameAppProvider, dbGameAppMapperProvider);
  }

  /**
   * Static entry point that a component can call directly with ready-made dependencies, skipping
   * the Provider indirection.
   */
  public static DbGameAppRepository provideDbGameAppRepository(GameDbModule instance,
      DbGameApp dbGameApp, DbGameAppMapper dbGameAppMapper) {
    // A null repository from the module is rejected here with NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideDbGameAppRepository(dbGameApp, dbGameAppMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
