/*
 * Dagger factory that builds BtDeviceMapper from a DbDeviceTypeMapper. Unlike the dependency-free
 * factories, it keeps a provider, and create() makes a new factory on every call.
 */
package com.daltanor.controller.annabelle.data.bluetooth;

import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BtDeviceMapper_Factory implements Factory<BtDeviceMapper> {
  private final Provider<DbDeviceTypeMapper> deviceTypeMapperProvider;

  public BtDeviceMapper_Factory(Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    this.deviceTypeMapperProvider = deviceTypeMapperProvider;
  }

  @Override
  public BtDeviceMapper get() {
    // The provider is queried on every get(), so whether mappers share one DbDeviceTypeMapper
    // depends on how that provider is scoped.
    return new BtDeviceMapper(deviceTypeMapperProvider.get());
  }

  public static BtDeviceMapper_Factory create(
      Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    return new BtDeviceMapper_Factory(deviceTypeMapperProvider);
  }

  public static BtDeviceMapper newInstance(DbDeviceTypeMapper deviceTypeMapper) {
    return new BtDeviceMapper(deviceTypeMapper);
  }
}
