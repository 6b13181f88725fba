/*
 * Supplies a RemapButtonFragmentPresenter by passing a RemapButtonFragment and a
 * ViewModelProvider.Factory to the module's own providePresenter method. The constructor only
 * stores the module and two Providers. Each get() pulls a fresh value from both Providers and asks
 * the module again, so this factory caches nothing. The static providePresenter lets the same call
 * be made with values that are already resolved.
 */
package com.daltanor.controller.annabelle.presentation.view.common.remap;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemapButtonFragmentModule_ProvidePresenterFactory implements Factory<RemapButtonFragmentPresenter> {
  private final RemapButtonFragmentModule module;

  private final Provider<RemapButtonFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RemapButtonFragmentModule_ProvidePresenterFactory(RemapButtonFragmentModule module,
      Provider<RemapButtonFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public RemapButtonFragmentPresenter get() {
    return providePresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static RemapButtonFragmentModule_ProvidePresenterFactory create(
      RemapButtonFragmentModule module, Provider<RemapButtonFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RemapButtonFragmentModule_ProvidePresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static RemapButtonFragmentPresenter providePresenter(RemapButtonFragmentModule instance,
      RemapButtonFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // A null result from the module throws NullPointerException with this message, so a missing
    // presenter fails during injection rather than on first use.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
