/*
 * Dagger factory for BleGameProfileMapper, which takes no constructor arguments. create() returns
 * one static factory, while get() and newInstance() each produce a separate mapper per call.
 */
package com.daltanor.controller.annabelle.data.bluetooth;

import dagger.internal.Factory;

public final class BleGameProfileMapper_Factory implements Factory<BleGameProfileMapper> {
  private static final BleGameProfileMapper_Factory INSTANCE = new BleGameProfileMapper_Factory();

  @Override
  public BleGameProfileMapper get() {
    return new BleGameProfileMapper();
  }

  public static BleGameProfileMapper_Factory create() {
    return INSTANCE;
  }

  public static BleGameProfileMapper newInstance() {
    return new BleGameProfileMapper();
  }
}
