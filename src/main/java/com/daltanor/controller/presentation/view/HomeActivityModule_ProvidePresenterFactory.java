/*
 * Supplies HomeActivityPresenter through HomeActivityModule.providePresenter, which receives the
 * current HomeActivity and a ViewModelProvider.Factory. get resolves both from their providers on
 * each call and passes them, with the module, to the static providePresenter. That method throws a
 * NullPointerException if the module returns null.
 */
package com.daltanor.controller.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidePresenterFactory implements Factory<HomeActivityPresenter> {
  private final HomeActivityModule module;

  private final Provider<HomeActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeActivityModule_ProvidePresenterFactory(HomeActivityModule module,
      Provider<HomeActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    // The activity is resolved before the view-model factory. Each call uses whatever the
    // providers return at that moment, so nothing is cached here.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static HomeActivityModule_ProvidePresenterFactory create(HomeActivityModule module,
      Provider<HomeActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static HomeActivityPresenter providePresenter(HomeActivityModule module,
      HomeActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(module.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
