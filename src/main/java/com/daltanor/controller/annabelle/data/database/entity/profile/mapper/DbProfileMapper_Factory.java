/*
 * Dagger factory for DbProfileMapper. get pulls a Context and a DbDeviceTypeMapper from the
 * providers on every call and builds a new mapper. create wraps the providers, and newInstance
 * builds a mapper from values already in hand.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile.mapper;

import android.content.Context;

import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbProfileMapper_Factory implements Factory<DbProfileMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DbDeviceTypeMapper> deviceTypeMapperProvider;

  public DbProfileMapper_Factory(Provider<Context> contextProvider,
      Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    this.contextProvider = contextProvider;
    this.deviceTypeMapperProvider = deviceTypeMapperProvider;
  }

  @Override
  public DbProfileMapper get() {
    // Nothing is cached here, so two get calls give two separate mappers unless the providers
    // themselves return shared objects.
    return newInstance(contextProvider.get(), deviceTypeMapperProvider.get());
  }

  public static DbProfileMapper_Factory create(Provider<Context> contextProvider,
      Provider<DbDeviceTypeMapper> deviceTypeMapperProvider) {
    return new DbProfileMapper_Factory(contextProvider, deviceTypeMapperProvider);
  }

  public static DbProfileMapper newInstance(Context context,
      DbDeviceTypeMapper deviceTypeMapper) {
    return new DbProfileMapper(context, deviceTypeMapper);
  }
}
