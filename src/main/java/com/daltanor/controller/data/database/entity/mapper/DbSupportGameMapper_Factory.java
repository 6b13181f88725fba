/*
 * Creates DbSupportGameMapper objects, taking the Context they need from a provider at the moment
 * of each get.
 */
package com.daltanor.controller.data.database.entity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbSupportGameMapper_Factory implements Factory<DbSupportGameMapper> {
  private final Provider<Context> contextProvider;

  public DbSupportGameMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbSupportGameMapper get() {
    // Resolves the Context provider again on every call, so each result is a separate mapper.
    return newInstance(contextProvider.get());
  }

  public static DbSupportGameMapper_Factory create(Provider<Context> contextProvider) {
    return new DbSupportGameMapper_Factory(contextProvider);
  }

  /**
   * Constructs directly from a Context already in hand, without any provider.
   */
  public static DbSupportGameMapper newInstance(Context context) {
    return new DbSupportGameMapper(context);
  }
}
