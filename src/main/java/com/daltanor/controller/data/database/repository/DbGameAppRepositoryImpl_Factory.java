/*
 * Produces DbGameAppRepositoryImpl objects from two providers, one for DbGameApp and one for its
 * mapper. Both providers are stored at construction and resolved only inside get, which passes the
 * results to newInstance.
 */
package com.daltanor.controller.data.database.repository;

import com.daltanor.controller.data.database.DbGameApp;
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbGameAppRepositoryImpl_Factory implements Factory<DbGameAppRepositoryImpl> {
  private final Provider<DbGameApp> dbGameAppProvider;

  private final Provider<DbGameAppMapper> dbGameAppMapperProvider;

  public DbGameAppRepositoryImpl_Factory(Provider<DbGameApp> dbGameAppProvider,
      Provider<DbGameAppMapper> dbGameAppMapperProvider) {
    this.dbGameAppProvider = dbGameAppProvider;
    this.dbGameAppMapperProvider = dbGameAppMapperProvider;
  }

  @Override
  public DbGameAppRepositoryImpl get() {
    // Resolves the DbGameApp provider first and then the mapper provider, passing them in that
    // order to match the constructor. Each call yields a new repository.
    return newInstance(dbGameAppProvider.get(), dbGameAppMapperProvider.get());
  }

  public static DbGameAppRepositoryImpl_Factory create(Provider<DbGameApp> dbGameAppProvider,
      Provider<DbGameAppMapper> dbGameAppMapperProvider) {
    // Static shortcut for the constructor; it also resolves nothing yet.
    return new DbGameAppRepositoryImpl_Factory(dbGameAppProvider, dbGameAppMapperProvider);
  }

  public static DbGameAppRepositoryImpl newInstance(DbGameApp dbGameApp,
      DbGameAppMapper dbGameAppMapper) {
    return new DbGameAppRepositoryImpl(dbGameApp, dbGameAppMapper);
  }
}
