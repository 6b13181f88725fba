/*
 * Creates OverlayApiRepositoryImpl objects for Dagger: a Context provider is kept, and every get()
 * call fetches a Context from it and builds a new repository through newInstance.
 */
package com.daltanor.controller.annabelle.data.common.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayApiRepositoryImpl_Factory implements Factory<OverlayApiRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public OverlayApiRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OverlayApiRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Provider resolution is deferred; nothing is fetched here, only in get().
   */
  public static OverlayApiRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new OverlayApiRepositoryImpl_Factory(contextProvider);
  }

  public static OverlayApiRepositoryImpl newInstance(Context context) {
    return new OverlayApiRepositoryImpl(context);
  }
}
