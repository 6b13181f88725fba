/*
 * Builds DfuUpdaterRepositoryImpl objects for Dagger: the factory stores a Context provider, and
 * each get() call resolves a Context and passes it to newInstance, which constructs a new
 * repository.
 */
package com.daltanor.controller.annabelle.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DfuUpdaterRepositoryImpl_Factory implements Factory<DfuUpdaterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public DfuUpdaterRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DfuUpdaterRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the Context is first requested inside get().
   */
  public static DfuUpdaterRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new DfuUpdaterRepositoryImpl_Factory(contextProvider);
  }

  public static DfuUpdaterRepositoryImpl newInstance(Context context) {
    return new DfuUpdaterRepositoryImpl(context);
  }
}
