/*
 * Builds DbDefProfileImpl objects for Dagger from an ObjectBox BoxStore provider: each get() call
 * resolves a BoxStore and passes it to newInstance, which constructs a new DbDefProfileImpl.
 */
package com.daltanor.controller.annabelle.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbDefProfileImpl_Factory implements Factory<DbDefProfileImpl> {
  private final Provider<BoxStore> boxStoreProvider;

  public DbDefProfileImpl_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbDefProfileImpl get() {
    return newInstance(boxStoreProvider.get());
  }

  public static DbDefProfileImpl_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new DbDefProfileImpl_Factory(boxStoreProvider);
  }

  /**
   * Skips the provider when a BoxStore is already held.
   */
  public static DbDefProfileImpl newInstance(BoxStore boxStore) {
    return new DbDefProfileImpl(boxStore);
  }
}
