/*
 * Supplies a DbProfileRepository that the module builds from a DbProfile and a DbProfileMapper,
 * each taken from its own provider. get() resolves both providers on every call and hands off to
 * the static helper. That helper can also be called with ready instances and still rejects a null
 * result. Any reuse of the repository or its inputs depends on the providers and the module, not
 * on this factory.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbProfile;
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbProfileRepositoryFactory implements Factory<DbProfileRepository> {
  private final AnnabelleDbModule module;

  private final Provider<DbProfile> dbProfileProvider;

  private final Provider<DbProfileMapper> dbProfileMapperProvider;

  public AnnabelleDbModule_ProvideDbProfileRepositoryFactory(AnnabelleDbModule module,
      Provider<DbProfile> dbProfileProvider, Provider<DbProfileMapper> dbProfileMapperProvider) {
    this.module = module;
    this.dbProfileProvider = dbProfileProvider;
    this.dbProfileMapperProvider = dbProfileMapperProvider;
  }

  @Override
  public DbProfileRepository get() {
    // Resolves the DbProfile first and the mapper second; a failure in either stops the call
    // before the module runs.
    return provideDbProfileRepository(module, dbProfileProvider.get(), dbProfileMapperProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbProfileRepositoryFactory create(
      AnnabelleDbModule module, Provider<DbProfile> dbProfileProvider,
      Provider<DbProfileMapper> dbProfileMapperProvider) {
    return new AnnabelleDbModule_ProvideDbProfileRepositoryFactory(module, dbProfileProvider, dbProfileMapperProvider);
  }

  public static DbProfileRepository provideDbProfileRepository(AnnabelleDbModule instance,
      DbProfile dbProfile, DbProfileMapper dbProfileMapper) {
    // A null repository from the module raises a NullPointerException here, carrying the message
    // below.
    return Preconditions.checkNotNull(instance.provideDbProfileRepository(dbProfile, dbProfileMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
