/*
 * Builds CldProfileMapper objects for Dagger: get() asks the stored provider for a
 * DbDeviceTypeMapper on every call and passes it to newInstance, so each call constructs a new
 * mapper rather than reusing one.
 */
package com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper;

import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CldProfileMapper_Factory implements Factory<CldProfileMapper> {
  private final Provider<DbDeviceTypeMapper> deviceTypeMapperProvider;

  public CldProfileMapper_Factory(Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    this.deviceTypeMapperProvider = deviceTypeMapperProvider;
  }

  @Override
  public CldProfileMapper get() {
    return newInstance(deviceTypeMapperProvider.get());
  }

  public static CldProfileMapper_Factory create(
      Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    return new CldProfileMapper_Factory(deviceTypeMapperProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a DbDeviceTypeMapper.
   */
  public static CldProfileMapper newInstance(DbDeviceTypeMapper deviceTypeMapper) {
    return new CldProfileMapper(deviceTypeMapper);
  }
}
