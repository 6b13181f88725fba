/*
 * Supplies MainActivityPresenter to Dagger by handing the work to
 * MainActivityModule.providePresenter, along with the current MainActivity and a
 * ViewModelProvider.Factory taken from their providers. The static providePresenter method lets
 * other wiring call the module directly without building a factory object. It also rejects a null
 * result, so a missing presenter fails at injection time rather than when the activity first uses
 * it.
 */
package com.daltanor.controller.annabelle.presentation.view.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterFactory implements Factory<MainActivityPresenter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivityModule_ProvidePresenterFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Each call resolves both providers again and keeps no instance here, so any reuse of the
    // presenter depends on whatever wraps this factory.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static MainActivityModule_ProvidePresenterFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static MainActivityPresenter providePresenter(MainActivityModule instance,
      MainActivity activity, ViewModelProvider.Factory viewModelFactory) {
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
