/*
 * Produces a new DbProfileImpl on every get() call, built by newInstance from the ObjectBox
 * BoxStore that the stored provider returns at that time.
 */
package com.daltanor.controller.annabelle.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbProfileImpl_Factory implements Factory<DbProfileImpl> {
  private final Provider<BoxStore> boxStoreProvider;

  public DbProfileImpl_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbProfileImpl get() {
    return newInstance(boxStoreProvider.get());
  }

  public static DbProfileImpl_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new DbProfileImpl_Factory(boxStoreProvider);
  }

  /**
   * Lets callers that hold a BoxStore build the object without a provider.
   */
  public static DbProfileImpl newInstance(BoxStore boxStore) {
    return new DbProfileImpl(boxStore);
  }
}
