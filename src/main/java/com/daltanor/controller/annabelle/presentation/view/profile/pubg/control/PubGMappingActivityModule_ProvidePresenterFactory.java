/*
 * Supplies PubGMappingActivityPresenter objects by delegating to
 * PubGMappingActivityModule.providePresenter with the activity and a ViewModelProvider.Factory,
 * both pulled from providers on each get. The static create wraps construction. The static
 * providePresenter runs the same module call and null check without going through providers.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubGMappingActivityModule_ProvidePresenterFactory implements Factory<PubGMappingActivityPresenter> {
  private final PubGMappingActivityModule module;

  private final Provider<PubGMappingActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PubGMappingActivityModule_ProvidePresenterFactory(PubGMappingActivityModule module,
      Provider<PubGMappingActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PubGMappingActivityPresenter get() {
    // Every call fetches both values anew and asks the module again, and no result is stored, so
    // reuse depends entirely on the providers and the module.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static PubGMappingActivityModule_ProvidePresenterFactory create(
      PubGMappingActivityModule module, Provider<PubGMappingActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PubGMappingActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static PubGMappingActivityPresenter providePresenter(PubGMappingActivityModule instance,
      PubGMappingActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null result from the module throws a NullPointerException with this message instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
