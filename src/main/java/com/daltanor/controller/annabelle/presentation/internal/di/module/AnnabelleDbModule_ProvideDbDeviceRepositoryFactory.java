/*
 * Wires a DbDeviceRepository from a DbDevice and a DbDeviceMapper through
 * AnnabelleDbModule.provideDbDeviceRepository. The DbDevice provider may be the factory that
 * builds one from a BoxStore, so resolving this repository can pull in that BoxStore as well. The
 * static method rejects a null repository.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.database.DbDevice;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideDbDeviceRepositoryFactory implements Factory<DbDeviceRepository> {
  private final AnnabelleDbModule module;

  private final Provider<DbDevice> dbDeviceProvider;

  private final Provider<DbDeviceMapper> dbDeviceMapperProvider;

  public AnnabelleDbModule_ProvideDbDeviceRepositoryFactory(AnnabelleDbModule module,
      Provider<DbDevice> dbDeviceProvider, Provider<DbDeviceMapper> dbDeviceMapperProvider) {
    this.module = module;
    this.dbDeviceProvider = dbDeviceProvider;
    this.dbDeviceMapperProvider = dbDeviceMapperProvider;
  }

  @Override
  public DbDeviceRepository get() {
    // The DbDevice is requested before the mapper, and both are fetched again each time get()
    // runs.
    return provideDbDeviceRepository(module, dbDeviceProvider.get(), dbDeviceMapperProvider.get());
  }

  public static AnnabelleDbModule_ProvideDbDeviceRepositoryFactory create(AnnabelleDbModule module,
      Provider<DbDevice> dbDeviceProvider, Provider<DbDeviceMapper> dbDeviceMapperProvider) {
    return new AnnabelleDbModule_ProvideDbDeviceRepositoryFactory(module, dbDeviceProvider, dbDeviceMapperProvider);
  }

  public static DbDeviceRepository provideDbDeviceRepository(AnnabelleDbModule instance,
      DbDevice dbDevice, DbDeviceMapper dbDeviceMapper) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than injecting a missing repository.
    return Preconditions.checkNotNull(instance.provideDbDeviceRepository(dbDevice, dbDeviceMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
