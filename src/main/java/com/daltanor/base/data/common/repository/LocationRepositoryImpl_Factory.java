/*
 * Supplies LocationRepositoryImpl objects to Dagger. The Context is read from its provider only
 * when get() runs, and every call constructs a new repository. newInstance() performs the same
 * construction for a caller that already holds a Context.
 */
package com.daltanor.base.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public LocationRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return new LocationRepositoryImpl(contextProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new LocationRepositoryImpl_Factory(contextProvider);
  }

  public static LocationRepositoryImpl newInstance(Context context) {
    return new LocationRepositoryImpl(context);
  }
}
