/*
 * Supplies the splash-screen presenter by calling SplashActivityModule.providePresenter with the
 * activity and a ViewModelProvider.Factory taken from its providers. The static create and
 * providePresenter methods let callers build the factory or obtain a presenter directly. A null
 * from the module is rejected at once instead of being injected.
 */
package com.daltanor.controller.presentation.view.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvidePresenterFactory implements Factory<SplashActivityPresenter> {
  private final SplashActivityModule module;

  private final Provider<SplashActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashActivityModule_ProvidePresenterFactory(SplashActivityModule module,
      Provider<SplashActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SplashActivityPresenter get() {
    // Providers are read on each get(), so every call passes the activity and factory they
    // currently yield.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static SplashActivityModule_ProvidePresenterFactory create(SplashActivityModule module,
      Provider<SplashActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static SplashActivityPresenter providePresenter(SplashActivityModule instance,
      SplashActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull throws with this message when the non-nullable module method returns null.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
