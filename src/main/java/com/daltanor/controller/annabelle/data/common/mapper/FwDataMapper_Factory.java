/*
 * Creates FwDataMapper instances for Dagger: the held Context provider is queried on each get()
 * call, and the returned Context goes through newInstance into a new FwDataMapper.
 */
package com.daltanor.controller.annabelle.data.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FwDataMapper_Factory implements Factory<FwDataMapper> {
  private final Provider<Context> contextProvider;

  public FwDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FwDataMapper get() {
    return newInstance(contextProvider.get());
  }

  public static FwDataMapper_Factory create(Provider<Context> contextProvider) {
    return new FwDataMapper_Factory(contextProvider);
  }

  /**
   * Bypasses the provider when the caller supplies the Context.
   */
  public static FwDataMapper newInstance(Context context) {
    return new FwDataMapper(context);
  }
}
