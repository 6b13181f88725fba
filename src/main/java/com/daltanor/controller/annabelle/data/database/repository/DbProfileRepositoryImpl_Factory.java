/*
 * Dagger factory for DbProfileRepositoryImpl, built from a DbProfile and a DbProfileMapper. The
 * providers stored through create are queried only when get runs. Each get therefore makes a new
 * repository.
 */
package com.daltanor.controller.annabelle.data.database.repository;

import com.daltanor.controller.annabelle.data.database.DbProfile;
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbProfileRepositoryImpl_Factory implements Factory<DbProfileRepositoryImpl> {
  private final Provider<DbProfile> dbProfileProvider;

  private final Provider<DbProfileMapper> dbProfileMapperProvider;

  public DbProfileRepositoryImpl_Factory(Provider<DbProfile> dbProfileProvider,
      Provider<DbProfileMapper> dbProfileMapperProvider) {
    this.dbProfileProvider = dbProfileProvider;
    this.dbProfileMapperProvider = dbProfileMapperProvider;
  }

  @Override
  public DbProfileRepositoryImpl get() {
    // Here get calls the constructor directly instead of going through newInstance. Both build the
    // same object, so a change to the constructor's arguments has to be made in both places.
    return new DbProfileRepositoryImpl(dbProfileProvider.get(), dbProfileMapperProvider.get());
  }

  public static DbProfileRepositoryImpl_Factory create(Provider<DbProfile> dbProfileProvider,
      Provider<DbProfileMapper> dbProfileMapperProvider) {
    return new DbProfileRepositoryImpl_Factory(dbProfileProvider, dbProfileMapperProvider);
  }

  /**
   * Used by callers that already hold both dependencies; this factory's own get does not route
   * through it.
   */
  public static DbProfileRepositoryImpl newInstance(DbProfile dbProfile,
      DbProfileMapper dbProfileMapper) {
    return new DbProfileRepositoryImpl(dbProfile, dbProfileMapper);
  }
}
