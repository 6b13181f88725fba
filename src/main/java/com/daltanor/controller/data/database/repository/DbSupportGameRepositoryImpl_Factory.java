/*
 * Creates DbSupportGameRepositoryImpl objects from a DbSupportGame provider and a
 * DbSupportGameMapper provider. Neither is touched until get, which fetches both and hands them to
 * newInstance in constructor order.
 */
package com.daltanor.controller.data.database.repository;

import com.daltanor.controller.data.database.DbSupportGame;
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbSupportGameRepositoryImpl_Factory implements Factory<DbSupportGameRepositoryImpl> {
  private final Provider<DbSupportGame> dbSupportGameProvider;

  private final Provider<DbSupportGameMapper> dbSupportGameMapperProvider;

  public DbSupportGameRepositoryImpl_Factory(Provider<DbSupportGame> dbSupportGameProvider,
      Provider<DbSupportGameMapper> dbSupportGameMapperProvider) {
    this.dbSupportGameProvider = dbSupportGameProvider;
    this.dbSupportGameMapperProvider = dbSupportGameMapperProvider;
  }

  @Override
  public DbSupportGameRepositoryImpl get() {
    // Fetches the DbSupportGame first and the mapper second on each call, then returns a new
    // repository. A null provider makes this line throw NullPointerException.
    return newInstance(dbSupportGameProvider.get(), dbSupportGameMapperProvider.get());
  }

  public static DbSupportGameRepositoryImpl_Factory create(
      Provider<DbSupportGame> dbSupportGameProvider,
      Provider<DbSupportGameMapper> dbSupportGameMapperProvider) {
    // Static form of the constructor that takes the same two providers.
    return new DbSupportGameRepositoryImpl_Factory(dbSupportGameProvider, dbSupportGameMapperProvider);
  }

  public static DbSupportGameRepositoryImpl newInstance(DbSupportGame dbSupportGame,
      DbSupportGameMapper dbSupportGameMapper) {
    // Skips the providers when both objects are already available.
    return new DbSupportGameRepositoryImpl(dbSupportGame, dbSupportGameMapper);
  }
}
