/*
 * Supplies the default fragment's presenter by delegating to the module's providerPresenter
 * method, which receives a fragment and a ViewModelProvider.Factory pulled from their providers on
 * each get(). The static providerPresenter wrapper rejects a null result, so callers never receive
 * a null presenter. The constructor and create() only store their arguments, and nothing is
 * resolved until get() runs.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubgDefaultFragmentModule_ProviderPresenterFactory implements Factory<PubGDefaultFragmentPresenter> {
  private final PubgDefaultFragmentModule module;

  private final Provider<PubgDefaultFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PubgDefaultFragmentModule_ProviderPresenterFactory(PubgDefaultFragmentModule module,
      Provider<PubgDefaultFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PubGDefaultFragmentPresenter get() {
    // Each call resolves both providers again, so the presenter is built from whatever those
    // providers return at that moment.
    return providerPresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static PubgDefaultFragmentModule_ProviderPresenterFactory create(
      PubgDefaultFragmentModule module, Provider<PubgDefaultFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PubgDefaultFragmentModule_ProviderPresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static PubGDefaultFragmentPresenter providerPresenter(PubgDefaultFragmentModule instance,
      PubgDefaultFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module throws NullPointerException with this message instead of letting the
    // null reach the injection site.
    return Preconditions.checkNotNull(instance.providerPresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
