/*
 * Supplies PubGActivityPresenter objects by asking PubGActivityModule.providePresenter, passing it
 * the PubGActivity and a ViewModelProvider.Factory taken from their providers on every get call.
 * The static create builds the factory. The static providePresenter lets a caller call the module
 * directly with the same null check applied.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubGActivityModule_ProvidePresenterFactory implements Factory<PubGActivityPresenter> {
  private final PubGActivityModule module;

  private final Provider<PubGActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PubGActivityModule_ProvidePresenterFactory(PubGActivityModule module,
      Provider<PubGActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PubGActivityPresenter get() {
    // Both providers are queried again on every call and the module is asked again, and nothing is
    // cached here, so any reuse of a presenter depends on the providers and the module.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static PubGActivityModule_ProvidePresenterFactory create(PubGActivityModule module,
      Provider<PubGActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PubGActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static PubGActivityPresenter providePresenter(PubGActivityModule instance,
      PubGActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // If the module returns null, this throws a NullPointerException carrying this message, so a
    // null never reaches the field or parameter being injected.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
