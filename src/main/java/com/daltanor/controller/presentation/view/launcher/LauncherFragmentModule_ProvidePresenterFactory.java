/*
 * Produces a LauncherFragmentPresenter through LauncherFragmentModule.providePresenter, passing a
 * LauncherFragment and a ViewModelProvider.Factory. It has the same shape as the activity
 * presenter factories but takes a fragment from its provider instead of an activity. get reads
 * both providers on each call and relies on the static providePresenter to reject a null result.
 */
package com.daltanor.controller.presentation.view.launcher;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherFragmentModule_ProvidePresenterFactory implements Factory<LauncherFragmentPresenter> {
  private final LauncherFragmentModule module;

  private final Provider<LauncherFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LauncherFragmentModule_ProvidePresenterFactory(LauncherFragmentModule module,
      Provider<LauncherFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public LauncherFragmentPresenter get() {
    return providePresenter(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static LauncherFragmentModule_ProvidePresenterFactory create(
      LauncherFragmentModule module, Provider<LauncherFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LauncherFragmentModule_ProvidePresenterFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static LauncherFragmentPresenter providePresenter(LauncherFragmentModule instance,
      LauncherFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module raises a NullPointerException with this message, so the non-null
    // return holds for every caller of get.
    return Preconditions.checkNotNull(instance.providePresenter(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
