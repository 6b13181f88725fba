/*
 * Supplies PubgCustomFragmentPresenter objects by delegating to
 * PubgCustomFragmentModule.providerPresenter, giving it the PubgCustomFragment and a
 * ViewModelProvider.Factory pulled from providers on every get. The static create builds the
 * factory. The static providerPresenter performs the module call and null check directly for
 * callers that already hold both values.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubgCustomFragmentModule_ProviderPresenterFactory implements Factory<PubgCustomFragmentPresenter> {
  private final PubgCustomFragmentModule module;

  private final Provider<PubgCustomFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PubgCustomFragmentModule_ProviderPresenterFactory(PubgCustomFragmentModule module,
      Provider<PubgCustomFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PubgCustomFragmentPresenter get() {
    // Both providers are queried on every call and the module is asked again, and no presenter is
    // cached here, so reuse depends on the providers and module.
    return providerPresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static PubgCustomFragmentModule_ProviderPresenterFactory create(
      PubgCustomFragmentModule module, Provider<PubgCustomFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PubgCustomFragmentModule_ProviderPresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static PubgCustomFragmentPresenter providerPresenter(PubgCustomFragmentModule instance,
      PubgCustomFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // If the module's providerPresenter returns null, this throws a NullPointerException with this
    // message, so null is never injected.
    return Preconditions.checkNotNull(instance.providerPresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
