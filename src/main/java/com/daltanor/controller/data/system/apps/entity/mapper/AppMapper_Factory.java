/*
 * Supplies AppMapper objects, pulling a Context from its provider each time get is called.
 */
package com.daltanor.controller.data.system.apps.entity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMapper_Factory implements Factory<AppMapper> {
  private final Provider<Context> contextProvider;

  public AppMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMapper get() {
    // Every call resolves the Context anew and constructs a separate AppMapper.
    return newInstance(contextProvider.get());
  }

  public static AppMapper_Factory create(Provider<Context> contextProvider) {
    return new AppMapper_Factory(contextProvider);
  }

  public static AppMapper newInstance(Context context) {
    return new AppMapper(context);
  }
}
