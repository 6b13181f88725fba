/*
 * Dagger factory for DbDeviceRepositoryImpl, built from a DbDevice and a DbDeviceMapper. The
 * providers passed to create are kept and queried only when get runs. Each get therefore yields a
 * new repository, built through newInstance.
 */
package com.daltanor.controller.annabelle.data.database.repository;

import com.daltanor.controller.annabelle.data.database.DbDevice;
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDeviceRepositoryImpl_Factory implements Factory<DbDeviceRepositoryImpl> {
  private final Provider<DbDevice> dbDeviceProvider;

  private final Provider<DbDeviceMapper> dbDeviceMapperProvider;

  public DbDeviceRepositoryImpl_Factory(Provider<DbDevice> dbDeviceProvider,
      Provider<DbDeviceMapper> dbDeviceMapperProvider) {
    this.dbDeviceProvider = dbDeviceProvider;
    this.dbDeviceMapperProvider = dbDeviceMapperProvider;
  }

  @Override
  public DbDeviceRepositoryImpl get() {
    // Both providers are asked on each call, and no repository is kept between calls.
    return newInstance(dbDeviceProvider.get(), dbDeviceMapperProvider.get());
  }

  public static DbDeviceRepositoryImpl_Factory create(Provider<DbDevice> dbDeviceProvider,
      Provider<DbDeviceMapper> dbDeviceMapperProvider) {
    return new DbDeviceRepositoryImpl_Factory(dbDeviceProvider, dbDeviceMapperProvider);
  }

  /**
   * The argument order follows the DbDeviceRepositoryImpl constructor, which get relies on.
   */
  public static DbDeviceRepositoryImpl newInstance(DbDevice dbDevice,
      DbDeviceMapper dbDeviceMapper) {
    return new DbDeviceRepositoryImpl(dbDevice, dbDeviceMapper);
  }
}
