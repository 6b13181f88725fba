/*
 * Builds DbGameRepositoryImpl objects from three providers: the DbGame source, its mapper and an
 * AppManager. The providers are only held until get runs, and then each is resolved once per call
 * and passed to newInstance.
 */
package com.daltanor.controller.data.database.repository;

import com.daltanor.controller.data.database.DbGame;
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper;
import com.daltanor.controller.data.system.apps.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbGameRepositoryImpl_Factory implements Factory<DbGameRepositoryImpl> {
  private final Provider<DbGame> dbGameProvider;

  private final Provider<DbGameMapper> dbGameMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  public DbGameRepositoryImpl_Factory(Provider<DbGame> dbGameProvider,
      Provider<DbGameMapper> dbGameMapperProvider, Provider<AppManager> appManagerProvider) {
    this.dbGameProvider = dbGameProvider;
    this.dbGameMapperProvider = dbGameMapperProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DbGameRepositoryImpl get() {
    // All three parameter types differ, so passing them in the wrong order would fail to compile
    // rather than wire up the wrong dependency. Each call returns a new repository.
    return newInstance(dbGameProvider.get(), dbGameMapperProvider.get(), appManagerProvider.get());
  }

  public static DbGameRepositoryImpl_Factory create(Provider<DbGame> dbGameProvider,
      Provider<DbGameMapper> dbGameMapperProvider, Provider<AppManager> appManagerProvider) {
    // Wraps the constructor. The providers are stored as given and are not called or null-checked.
    return new DbGameRepositoryImpl_Factory(dbGameProvider, dbGameMapperProvider, appManagerProvider);
  }

  public static DbGameRepositoryImpl newInstance(DbGame dbGame, DbGameMapper dbGameMapper,
      AppManager appManager) {
    // Builds the repository directly from ready objects, without providers.
    return new DbGameRepositoryImpl(dbGame, dbGameMapper, appManager);
  }
}
