/*
 * Creates SplashActivityPresenter instances, which need only a CoroutineContextProvider. get()
 * reads the provider each time and passes its value to newInstance, so every call builds a new
 * presenter.
 */
package com.daltanor.controller.presentation.view.splash;

import com.daltanor.common.util.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashActivityPresenter_Factory implements Factory<SplashActivityPresenter> {
  private final Provider<CoroutineContextProvider> contextProvider;

  public SplashActivityPresenter_Factory(Provider<CoroutineContextProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashActivityPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static SplashActivityPresenter_Factory create(
      Provider<CoroutineContextProvider> contextProvider) {
    return new SplashActivityPresenter_Factory(contextProvider);
  }

  /**
   * Direct constructor call, for callers that already hold the context provider.
   */
  public static SplashActivityPresenter newInstance(CoroutineContextProvider contextProvider) {
    return new SplashActivityPresenter(contextProvider);
  }
}
