/*
 * Creates a DbDefProfileRepository from a DbDefProfile and a DbDefProfileMapper, each from its own
 * provider, through AnnabelleDbModule.provideDbDefProfileRepository. The DbDefProfile provider may
 * itself be the factory that builds a DbDefProfile from a BoxStore, so one get() here can reach
 * the BoxStore binding. The static method checks the module's result for null.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbDefProfile;
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory implements Factory<DbDefProfileRepository> {
  private final AnnabelleDbModule module;

  private final Provider<DbDefProfile> dbDefProfileProvider;

  private final Provider<DbDefProfileMapper> dbDefProfileMapperProvider;

  public AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory(AnnabelleDbModule module,
      Provider<DbDefProfile> dbDefProfileProvider,
      Provider<DbDefProfileMapper> dbDefProfileMapperProvider) {
    this.module = module;
    this.dbDefProfileProvider = dbDefProfileProvider;
    this.dbDefProfileMapperProvider = dbDefProfileMapperProvider;
  }

  @Override
  public DbDefProfileRepository get() {
    // The DbDefProfile is resolved before the mapper, following left-to-right argument order, and
    // both are requested again on every call.
    return provideDbDefProfileRepository(module, dbDefProfileProvider.get(), dbDefProfileMapperProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory create(
      AnnabelleDbModule module, Provider<DbDefProfile> dbDefProfileProvider,
      Provider<DbDefProfileMapper> dbDefProfileMapperProvider) {
    return new AnnabelleDbModule_ProvideDbDefProfileRepositoryFactory(module, dbDefProfileProvider, dbDefProfileMapperProvider);
  }

  public static DbDefProfileRepository provideDbDefProfileRepository(AnnabelleDbModule instance,
      DbDefProfile dbDefProfile, DbDefProfileMapper dbDefProfileMapper) {
    // Both values go to the module unchanged. If the repository comes back null, checkNotNull
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbDefProfileRepository(dbDefProfile, dbDefProfileMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
