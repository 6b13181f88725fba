/*
 * Builds DbDeviceTypeMapper instances for Dagger; the mapper needs no dependencies, so one shared
 * factory serves every caller.
 */
package com.daltanor.controller.annabelle.data.database.entity.device.mapper;

import dagger.internal.Factory;

public final class DbDeviceTypeMapper_Factory implements Factory<DbDeviceTypeMapper> {
  private static final DbDeviceTypeMapper_Factory INSTANCE = new DbDeviceTypeMapper_Factory();

  @Override
  public DbDeviceTypeMapper get() {
    // The factory is shared, but each get still returns a new mapper.
    return newInstance();
  }

  public static DbDeviceTypeMapper_Factory create() {
    return INSTANCE;
  }

  public static DbDeviceTypeMapper newInstance() {
    return new DbDeviceTypeMapper();
  }
}
