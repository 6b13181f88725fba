/*
 * Supplies DbGameAppMapper instances from a Context provider. The Context is fetched only when get
 * is called.
 */
package com.daltanor.controller.data.database.entity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbGameAppMapper_Factory implements Factory<DbGameAppMapper> {
  private final Provider<Context> contextProvider;

  public DbGameAppMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbGameAppMapper get() {
    // Asks the provider for a Context on every call and builds a new mapper around it.
    return newInstance(contextProvider.get());
  }

  public static DbGameAppMapper_Factory create(Provider<Context> contextProvider) {
    return new DbGameAppMapper_Factory(contextProvider);
  }

  public static DbGameAppMapper newInstance(Context context) {
    return new DbGameAppMapper(context);
  }
}
