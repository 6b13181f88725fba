/*
 * Dagger factory that builds a DbDefProfileMapper from a Context and a DbDeviceTypeMapper. The
 * providers are stored when the factory is created and queried only inside get. Each get therefore
 * builds a new mapper from whatever the providers return at that moment. The static newInstance
 * builds one from values already at hand, without providers.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper;

import android.content.Context;

import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDefProfileMapper_Factory implements Factory<DbDefProfileMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DbDeviceTypeMapper> controllerTypeMapperProvider;

  public DbDefProfileMapper_Factory(Provider<Context> contextProvider,
      Provider<DbDeviceTypeMapper> controllerTypeMapperProvider) {
    this.contextProvider = contextProvider;
    this.controllerTypeMapperProvider = controllerTypeMapperProvider;
  }

  @Override
  public DbDefProfileMapper get() {
    // Both providers are asked on every call, the Context first; no mapper is cached here.
    return newInstance(contextProvider.get(), controllerTypeMapperProvider.get());
  }

  public static DbDefProfileMapper_Factory create(Provider<Context> contextProvider,
      Provider<DbDeviceTypeMapper> controllerTypeMapperProvider) {
    return new DbDefProfileMapper_Factory(contextProvider, controllerTypeMapperProvider);
  }

  /**
   * The argument order matches the DbDefProfileMapper constructor; if that constructor changes,
   * this call and get must change with it.
   */
  public static DbDefProfileMapper newInstance(Context context,
      DbDeviceTypeMapper controllerTypeMapper) {
    return new DbDefProfileMapper(context, controllerTypeMapper);
  }
}
