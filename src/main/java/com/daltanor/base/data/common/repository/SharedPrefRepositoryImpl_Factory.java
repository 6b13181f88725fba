/*
 * Builds SharedPrefRepositoryImpl from a String obtained through prefFileProvider. The string is
 * resolved lazily at each get(), and a new repository is made per call with nothing cached.
 * newInstance() bypasses the provider when the value is already known.
 */
package com.daltanor.base.data.common.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefRepositoryImpl_Factory implements Factory<SharedPrefRepositoryImpl> {
  private final Provider<String> prefFileProvider;

  public SharedPrefRepositoryImpl_Factory(Provider<String> prefFileProvider) {
    this.prefFileProvider = prefFileProvider;
  }

  @Override
  public SharedPrefRepositoryImpl get() {
    return new SharedPrefRepositoryImpl(prefFileProvider.get());
  }

  public static SharedPrefRepositoryImpl_Factory create(Provider<String> prefFileProvider) {
    return new SharedPrefRepositoryImpl_Factory(prefFileProvider);
  }

  public static SharedPrefRepositoryImpl newInstance(String prefFile) {
    return new SharedPrefRepositoryImpl(prefFile);
  }
}
