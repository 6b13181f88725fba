/*
 * Dagger factory for the dependency-free BleDeviceMapper. create() always returns the single
 * shared factory instance, and both get() and newInstance() construct a new mapper on each call.
 */
package com.daltanor.controller.annabelle.data.bluetooth;

import dagger.internal.Factory;

public final class BleDeviceMapper_Factory implements Factory<BleDeviceMapper> {
  private static final BleDeviceMapper_Factory INSTANCE = new BleDeviceMapper_Factory();

  @Override
  public BleDeviceMapper get() {
    return new BleDeviceMapper();
  }

  public static BleDeviceMapper_Factory create() {
    return INSTANCE;
  }

  public static BleDeviceMapper newInstance() {
    return new BleDeviceMapper();
  }
}
