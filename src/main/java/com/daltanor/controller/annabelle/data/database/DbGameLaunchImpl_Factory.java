/*
 * Supplies DbGameLaunchImpl objects to Dagger: the BoxStore provider is stored, and each get()
 * call fetches an ObjectBox BoxStore from it and creates a new DbGameLaunchImpl through
 * newInstance.
 */
package com.daltanor.controller.annabelle.data.database;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbGameLaunchImpl_Factory implements Factory<DbGameLaunchImpl> {
  private final Provider<BoxStore> boxStoreProvider;

  public DbGameLaunchImpl_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public DbGameLaunchImpl get() {
    return newInstance(boxStoreProvider.get());
  }

  /**
   * Only wraps the provider; the BoxStore is first requested in get().
   */
  public static DbGameLaunchImpl_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new DbGameLaunchImpl_Factory(boxStoreProvider);
  }

  public static DbGameLaunchImpl newInstance(BoxStore boxStore) {
    return new DbGameLaunchImpl(boxStore);
  }
}
