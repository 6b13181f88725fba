/*
 * Builds a BaseActivityPresenter for Dagger by passing an activity and a
 * ViewModelProvider.Factory, both fetched from their providers on each get call, to
 * BaseActivityModule.providePresenter. The static providePresenter rejects a null result from the
 * module, so callers always get either a non-null presenter or an exception.
 */
package com.daltanor.controller.annabelle.presentation.view.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ProvidePresenterFactory implements Factory<BaseActivityPresenter<?>> {
  private final BaseActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivityModule_ProvidePresenterFactory(BaseActivityModule module,
      Provider<BaseActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BaseActivityPresenter<?> get() {
    // Both providers are resolved again on every call, and this class keeps no cache of the
    // presenter it returns.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static BaseActivityModule_ProvidePresenterFactory create(BaseActivityModule module,
      Provider<BaseActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static BaseActivityPresenter<?> providePresenter(BaseActivityModule instance,
      BaseActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
