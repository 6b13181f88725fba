/*
 * Supplies a DbGameLaunchRepository by taking a DbGameLaunch and a DbGameLaunchMapper from their
 * providers and passing both to the module's provideDbGameLaunchRepository method. get() resolves
 * both providers on every call and hands off to the static helper, which rejects a null result.
 * The factory caches nothing, so each get() asks the module again.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbGameLaunch;
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper;
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory implements Factory<DbGameLaunchRepository> {
  private final AnnabelleDbModule module;

  private final Provider<DbGameLaunch> dbGameLaunchProvider;

  private final Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider;

  public AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory(AnnabelleDbModule module,
      Provider<DbGameLaunch> dbGameLaunchProvider,
      Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider) {
    this.module = module;
    this.dbGameLaunchProvider = dbGameLaunchProvider;
    this.dbGameLaunchMapperProvider = dbGameLaunchMapperProvider;
  }

  @Override
  public DbGameLaunchRepository get() {
    // Resolves the DbGameLaunch before the mapper; if either provider throws, the module method is
    // never reached.
    return provideDbGameLaunchRepository(module, dbGameLaunchProvider.get(), dbGameLaunchMapperProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory create(
      AnnabelleDbModule module, Provider<DbGameLaunch> dbGameLaunchProvider,
      Provider<DbGameLaunchMapper> dbGameLaunchMapperProvider) {
    return new AnnabelleDbModule_ProvideDbGameLaunchRepositoryFactory(module, dbGameLaunchProvider, dbGameLaunchMapperProvider);
  }

  /**
   * The static helper can also be called directly with ready instances and still applies the same
   * non-null check.
   */
  public static DbGameLaunchRepository provideDbGameLaunchRepository(AnnabelleDbModule instance,
      DbGameLaunch dbGameLaunch, DbGameLaunchMapper dbGameLaunchMapper) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on to an injection site.
    return Preconditions.checkNotNull(instance.provideDbGameLaunchRepository(dbGameLaunch, dbGameLaunchMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
