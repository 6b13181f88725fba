/*
 * Yields a DfuFragmentPresenter by handing a DfuFragment and a ViewModelProvider.Factory, both
 * fetched from their providers at get time, to DfuFragmentModule.providerPresenter, and refuses a
 * null result.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DfuFragmentModule_ProviderPresenterFactory implements Factory<DfuFragmentPresenter> {
  private final DfuFragmentModule module;

  private final Provider<DfuFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DfuFragmentModule_ProviderPresenterFactory(DfuFragmentModule module,
      Provider<DfuFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DfuFragmentPresenter get() {
    // The fragment and the factory are resolved anew on every call, while the module object is
    // shared across calls because it is held directly.
    return providerPresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static DfuFragmentModule_ProviderPresenterFactory create(DfuFragmentModule module,
      Provider<DfuFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DfuFragmentModule_ProviderPresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static DfuFragmentPresenter providerPresenter(DfuFragmentModule instance,
      DfuFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // A null presenter from the module turns into a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providerPresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
