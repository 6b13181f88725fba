/*
 * Injects SplashActivity's presenter field with a Lazy wrapper, so SplashActivityPresenter is not
 * built until the activity first calls get on it. injectMembers must run before the activity uses
 * that field.
 */
package com.daltanor.controller.presentation.view.splash;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashActivityPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashActivityPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The Lazy caches its first result, so repeated reads within one activity share a single
    // presenter.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(SplashActivity instance,
      Lazy<SplashActivityPresenter> presenter) {
    instance.presenter = presenter;
  }
}
