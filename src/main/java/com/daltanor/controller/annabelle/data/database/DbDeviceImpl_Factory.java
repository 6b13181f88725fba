/*
 * Provides DbDeviceImpl instances to Dagger: get() pulls an ObjectBox BoxStore from the kept
 * provider on every call and hands it to newInstance, which builds a new DbDeviceImpl.
 */
package com.daltanor.controller.annabelle.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbDeviceImpl_Factory implements Factory<DbDeviceImpl> {
  private final Provider<BoxStore> boxStoreProvider;

  public DbDeviceImpl_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbDeviceImpl get() {
    return newInstance(boxStoreProvider.get());
  }

  public static DbDeviceImpl_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new DbDeviceImpl_Factory(boxStoreProvider);
  }

  /**
   * Constructs the object directly from a supplied BoxStore.
   */
  public static DbDeviceImpl newInstance(BoxStore boxStore) {
    return new DbDeviceImpl(boxStore);
  }
}
