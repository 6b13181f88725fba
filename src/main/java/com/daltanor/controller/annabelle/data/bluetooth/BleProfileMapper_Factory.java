/*
 * Dagger factory for the argument-free BleProfileMapper. create() reuses one static factory, and
 * get() and newInstance() both return a newly constructed mapper every time.
 */
package com.daltanor.controller.annabelle.data.bluetooth;

import dagger.internal.Factory;

public final class BleProfileMapper_Factory implements Factory<BleProfileMapper> {
  private static final BleProfileMapper_Factory INSTANCE = new BleProfileMapper_Factory();

  @Override
  public BleProfileMapper get() {
    return new BleProfileMapper();
  }

  public static BleProfileMapper_Factory create() {
    return INSTANCE;
  }

  public static BleProfileMapper newInstance() {
    return new BleProfileMapper();
  }
}
