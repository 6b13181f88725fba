/*
 * Hands StorageUtils objects to Dagger. create() always returns a single shared stateless factory,
 * and every get() or newInstance() call constructs a separate StorageUtils.
 */
package com.daltanor.base.data.common;

import dagger.internal.Factory;

public final class StorageUtils_Factory implements Factory<StorageUtils> {
  private static final StorageUtils_Factory INSTANCE = new StorageUtils_Factory();

  @Override
  public StorageUtils get() {
    return new StorageUtils();
  }

  public static StorageUtils_Factory create() {
    return INSTANCE;
  }

  public static StorageUtils newInstance() {
    return new StorageUtils();
  }
}
