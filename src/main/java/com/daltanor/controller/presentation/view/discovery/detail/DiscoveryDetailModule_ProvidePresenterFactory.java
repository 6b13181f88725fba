/*
 * Builds a DiscoveryDetailPresenter by delegating to DiscoveryDetailModule.providePresenter with
 * the current activity and a ViewModelProvider.Factory. On every call, get pulls both values from
 * their providers and passes them, with the stored module, to the static providePresenter, which
 * rejects a null result. Nothing is cached here, so any reuse of a presenter must come from
 * whoever wraps this factory.
 */
package com.daltanor.controller.presentation.view.discovery.detail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveryDetailModule_ProvidePresenterFactory implements Factory<DiscoveryDetailPresenter> {
  private final DiscoveryDetailModule module;

  private final Provider<DiscoveryDetailActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiscoveryDetailModule_ProvidePresenterFactory(DiscoveryDetailModule module,
      Provider<DiscoveryDetailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DiscoveryDetailPresenter get() {
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static DiscoveryDetailModule_ProvidePresenterFactory create(DiscoveryDetailModule module,
      Provider<DiscoveryDetailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DiscoveryDetailModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static DiscoveryDetailPresenter providePresenter(DiscoveryDetailModule instance,
      DiscoveryDetailActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
