/*
 * Supplies a LaunchOptionActivityPresenter by passing a LaunchOptionActivity and a
 * ViewModelProvider.Factory to the module's providePresenter method. The module and both Providers
 * are stored at construction. Every get() resolves both Providers again and calls the module
 * again, so no presenter is cached by this factory. The static providePresenter does the same call
 * for values the caller already holds.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchOptionActivityModule_ProvidePresenterFactory implements Factory<LaunchOptionActivityPresenter> {
  private final LaunchOptionActivityModule module;

  private final Provider<LaunchOptionActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LaunchOptionActivityModule_ProvidePresenterFactory(LaunchOptionActivityModule module,
      Provider<LaunchOptionActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LaunchOptionActivityPresenter get() {
    // The activity is resolved before the view-model factory; a throw from the first skips the
    // second.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static LaunchOptionActivityModule_ProvidePresenterFactory create(
      LaunchOptionActivityModule module, Provider<LaunchOptionActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LaunchOptionActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static LaunchOptionActivityPresenter providePresenter(LaunchOptionActivityModule instance,
      LaunchOptionActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // Throws NullPointerException with this message when the module returns null, so injection
    // fails at once instead of leaving a null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
