/*
 * Gives Dagger a SharedPrefRepositoryImpl per get() call: the stored Context provider is queried
 * each time, and newInstance wraps the returned Context in a new repository object.
 */
package com.daltanor.controller.annabelle.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefRepositoryImpl_Factory implements Factory<SharedPrefRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SharedPrefRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already have a Context and do not need the provider.
   */
  public static SharedPrefRepositoryImpl newInstance(Context context) {
    return new SharedPrefRepositoryImpl(context);
  }
}
