/*
 * Dagger factory for DbGameLaunchRepositoryImpl, combining a DbGameLaunch with a
 * DbGameLaunchMapper. The create method stores the two providers. The get method asks each of them
 * once and passes the results to newInstance, which calls the constructor. Nothing is cached, so
 * every get returns a separate repository.
 */
package com.daltanor.controller.annabelle.data.database.repository;

import com.daltanor.controller.annabelle.data.database.DbGameLaunch;
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbGameLaunchRepositoryImpl_Factory implements Factory<DbGameLaunchRepositoryImpl> {
  private final Provider<DbGameLaunch> dbGameLaunchProvider;

  private final Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider;

  public DbGameLaunchRepositoryImpl_Factory(Provider<DbGameLaunch> dbGameLaunchProvider,
      Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider) {
    this.dbGameLaunchProvider = dbGameLaunchProvider;
    this.dbGameLaunchMapperProvider = dbGameLaunchMapperProvider;
  }

  @Override
  public DbGameLaunchRepositoryImpl get() {
    // Builds a new repository per call from the providers' current values.
    return newInstance(dbGameLaunchProvider.get(), dbGameLaunchMapperProvider.get());
  }

  public static DbGameLaunchRepositoryImpl_Factory create(
      Provider<DbGameLaunch> dbGameLaunchProvider,
      Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider) {
    return new DbGameLaunchRepositoryImpl_Factory(dbGameLaunchProvider, dbGameLaunchMapperProvider);
  }

  /**
   * Shared by get and by callers that already hold both dependencies. The argument order follows
   * the DbGameLaunchRepositoryImpl constructor.
   */
  public static DbGameLaunchRepositoryImpl newInstance(DbGameLaunch dbGameLaunch,
      DbGameLaunchMapper dbGameLaunchMapper) {
    return new DbGameLaunchRepositoryImpl(dbGameLaunch, dbGameLaunchMapper);
  }
}
