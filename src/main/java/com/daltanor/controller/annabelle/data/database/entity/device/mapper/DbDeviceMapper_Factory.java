/*
 * Builds DbDeviceMapper instances for Dagger, taking the single DbDeviceTypeMapper dependency from
 * a Provider each time one is requested.
 */
package com.daltanor.controller.annabelle.data.database.entity.device.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDeviceMapper_Factory implements Factory<DbDeviceMapper> {
  private final Provider<DbDeviceTypeMapper> typeMapperProvider;

  public DbDeviceMapper_Factory(Provider<DbDeviceTypeMapper> typeMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
  }

  @Override
  public DbDeviceMapper get() {
    // Each call asks the provider again and builds a new mapper, so whether mappers share one type
    // mapper depends on how that provider is scoped.
    return newInstance(typeMapperProvider.get());
  }

  public static DbDeviceMapper_Factory create(Provider<DbDeviceTypeMapper> typeMapperProvider) {
    return new DbDeviceMapper_Factory(typeMapperProvider);
  }

  public static DbDeviceMapper newInstance(DbDeviceTypeMapper typeMapper) {
    return new DbDeviceMapper(typeMapper);
  }
}
