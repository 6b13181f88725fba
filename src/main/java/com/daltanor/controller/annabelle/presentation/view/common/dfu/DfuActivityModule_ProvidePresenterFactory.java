/*
 * Produces a DfuActivityPresenter by passing a DfuActivity and a ViewModelProvider.Factory, each
 * fetched from its provider at get time, to DfuActivityModule.providePresenter. The module is held
 * directly rather than through a Provider, so every call goes through the same module object.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DfuActivityModule_ProvidePresenterFactory implements Factory<DfuActivityPresenter> {
  private final DfuActivityModule module;

  private final Provider<DfuActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DfuActivityModule_ProvidePresenterFactory(DfuActivityModule module,
      Provider<DfuActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DfuActivityPresenter get() {
    // Both providers are resolved on every call; this class caches nothing.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static DfuActivityModule_ProvidePresenterFactory create(DfuActivityModule module,
      Provider<DfuActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DfuActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static DfuActivityPresenter providePresenter(DfuActivityModule instance,
      DfuActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module becomes a NullPointerException carrying this message, so the returned
    // presenter is never null.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
