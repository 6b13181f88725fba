/*
 * Creates AppOpsManagerRepositoryImpl objects for Dagger from a Context provider. create() only
 * wraps the provider. get() fetches the Context at call time and constructs a new repository on
 * each call. newInstance() does the same construction from a Context already in hand, and no
 * instance is cached here.
 */
package com.daltanor.base.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppOpsManagerRepositoryImpl_Factory implements Factory<AppOpsManagerRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public AppOpsManagerRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpsManagerRepositoryImpl get() {
    return new AppOpsManagerRepositoryImpl(contextProvider.get());
  }

  public static AppOpsManagerRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new AppOpsManagerRepositoryImpl_Factory(contextProvider);
  }

  public static AppOpsManagerRepositoryImpl newInstance(Context context) {
    return new AppOpsManagerRepositoryImpl(context);
  }
}
