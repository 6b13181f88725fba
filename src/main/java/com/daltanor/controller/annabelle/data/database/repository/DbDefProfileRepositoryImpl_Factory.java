/*
 * Dagger factory for DbDefProfileRepositoryImpl, which joins the DbDefProfile data access with a
 * DbDefProfileMapper. The create method wraps the two providers. The get method pulls one value
 * from each and passes them to newInstance, which calls the repository constructor. The factory
 * keeps no instance, so any reuse of a single repository has to come from whatever wraps this
 * factory.
 */
package com.daltanor.controller.annabelle.data.database.repository;

import com.daltanor.controller.annabelle.data.database.DbDefProfile;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDefProfileRepositoryImpl_Factory implements Factory<DbDefProfileRepositoryImpl> {
  private final Provider<DbDefProfile> dbDefProfileProvider;

  private final Provider<DbDefProfileMapper> dbDefProfileMapperProvider;

  public DbDefProfileRepositoryImpl_Factory(Provider<DbDefProfile> dbDefProfileProvider,
      Provider<DbDefProfileMapper> dbDefProfileMapperProvider) {
    this.dbDefProfileProvider = dbDefProfileProvider;
    this.dbDefProfileMapperProvider = dbDefProfileMapperProvider;
  }

  @Override
  public DbDefProfileRepositoryImpl get() {
    // Builds a new repository on every call, after asking both providers for their current values.
    return newInstance(dbDefProfileProvider.get(), dbDefProfileMapperProvider.get());
  }

  public static DbDefProfileRepositoryImpl_Factory create(
      Provider<DbDefProfile> dbDefProfileProvider,
      Provider<DbDefProfileMapper> dbDefProfileMapperProvider) {
    return new DbDefProfileRepositoryImpl_Factory(dbDefProfileProvider, dbDefProfileMapperProvider);
  }

  /**
   * The only place this factory calls the repository constructor; get goes through it as well.
   */
  public static DbDefProfileRepositoryImpl newInstance(DbDefProfile dbDefProfile,
      DbDefProfileMapper dbDefProfileMapper) {
    return new DbDefProfileRepositoryImpl(dbDefProfile, dbDefProfileMapper);
  }
}
