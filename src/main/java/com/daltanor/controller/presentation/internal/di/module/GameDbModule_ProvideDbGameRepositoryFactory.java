/*
 * Builds a DbGameRepository from three dependencies: a DbGame, a DbGameMapper and an AppManager.
 * get() resolves each through its provider in that order and passes them to
 * GameDbModule.provideDbGameRepository. The static create and provideDbGameRepository members give
 * a component two routes, one wrapping providers and one taking finished objects.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.DbGame;
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameDbModule_ProvideDbGameRepositoryFactory implements Factory<DbGameRepository> {
  private final GameDbModule module;

  private final Provider<DbGame> dbGameProvider;

  private final Provider<DbGameMapper> dbGameMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here and none is called, so no dependency is built until get() runs.
   */
  public GameDbModule_ProvideDbGameRepositoryFactory(GameDbModule module,
      Provider<DbGame> dbGameProvider, Provider<DbGameMapper> dbGameMapperProvider,
      Provider<AppManager> appManagerProvider) {
    this.module = module;
    this.dbGameProvider = dbGameProvider;
    this.dbGameMapperProvider = dbGameMapperProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DbGameRepository get() {
    // Arguments are evaluated left to right, so a failure while obtaining the DbGame stops the
    // call before the mapper or the AppManager is requested.
    return provideDbGameRepository(module, dbGameProvider.get(), dbGameMapperProvider.get(), appManagerProvider.get());
  }

  public static GameDbModule_ProvideDbGameRepositoryFactory create(GameDbModule module,
      Provider<DbGame> dbGameProvider, Provider<DbGameMapper> dbGameMapperProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameDbModule_ProvideDbGameRepositoryFactory(module, dbGameProvider, dbGameMapperProvider, appManagerProvider);
  }

  /**
   * The AppManager arrives as the parameter named mAppManager and is forwarded to the module
   * unchanged as the third argument.
   */
  public static DbGameRepository provideDbGameRepository(GameDbModule instance, DbGame dbGame,
      DbGameMapper dbGameMapper, AppManager mAppManager) {
    // A null repository from the module becomes a NullPointerException with the message below,
    // rather than a null injected into consumers.
    return Preconditions.checkNotNull(instance.provideDbGameRepository(dbGame, dbGameMapper, mAppManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
