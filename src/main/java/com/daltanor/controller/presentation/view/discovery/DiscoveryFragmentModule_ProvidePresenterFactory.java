/*
 * Supplies a DiscoveryFragmentPresenter by handing the work to
 * DiscoveryFragmentModule.providePresenter. get() takes the DiscoveryFragment and the
 * ViewModelProvider.Factory from their providers on each call. It then passes them, with the
 * stored module instance, to the static providePresenter, which does not allow a null result.
 */
package com.daltanor.controller.presentation.view.discovery;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoveryFragmentModule_ProvidePresenterFactory implements Factory<DiscoveryFragmentPresenter> {
  private final DiscoveryFragmentModule module;

  private final Provider<DiscoveryFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiscoveryFragmentModule_ProvidePresenterFactory(DiscoveryFragmentModule module,
      Provider<DiscoveryFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DiscoveryFragmentPresenter get() {
    // Both providers are resolved again and the module is called again on every call. Any sharing
    // of the presenter comes from the providers or the module method, not from this class.
    return providePresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static DiscoveryFragmentModule_ProvidePresenterFactory create(
      DiscoveryFragmentModule module, Provider<DiscoveryFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DiscoveryFragmentModule_ProvidePresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static DiscoveryFragmentPresenter providePresenter(DiscoveryFragmentModule module,
      DiscoveryFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(module.providePresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
