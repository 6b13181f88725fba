/*
 * Builds DbGameMapper objects on demand. The stored Context provider is not consulted until get
 * runs.
 */
package com.daltanor.controller.data.database.entity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbGameMapper_Factory implements Factory<DbGameMapper> {
  private final Provider<Context> contextProvider;

  public DbGameMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbGameMapper get() {
    // Each call fetches a Context and returns a new mapper. A null provider fails here rather than
    // in the constructor.
    return newInstance(contextProvider.get());
  }

  public static DbGameMapper_Factory create(Provider<Context> contextProvider) {
    return new DbGameMapper_Factory(contextProvider);
  }

  public static DbGameMapper newInstance(Context context) {
    return new DbGameMapper(context);
  }
}
