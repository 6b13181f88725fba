/*
 * Supplies DbGameLaunchMapper instances for Dagger. get builds a new mapper on every call from the
 * Context provider, and keeps nothing between calls. create wraps a provider, and newInstance
 * builds a mapper directly from a given Context.
 */
package com.daltanor.controller.annabelle.data.database.entity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DbGameLaunchMapper_Factory implements Factory<DbGameLaunchMapper> {
  private final Provider<Context> contextProvider;

  public DbGameLaunchMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DbGameLaunchMapper get() {
    // Each call asks the provider again rather than holding on to a Context.
    return newInstance(contextProvider.get());
  }

  public static DbGameLaunchMapper_Factory create(Provider<Context> contextProvider) {
    return new DbGameLaunchMapper_Factory(contextProvider);
  }

  public static DbGameLaunchMapper newInstance(Context context) {
    return new DbGameLaunchMapper(context);
  }
}
