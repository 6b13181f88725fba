/*
 * Supplies a GenreDetailPresenter by handing the current GenreDetailActivity and a
 * ViewModelProvider.Factory to GenreDetailModule.providePresenter. The module is held directly,
 * while the activity and factory come from providers that are read anew on each get. Every call
 * therefore reaches the module method with whatever those providers return at that moment. The
 * static providePresenter can also be used without a factory instance and applies the same null
 * check.
 */
package com.daltanor.controller.presentation.view.discovery.genre;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenreDetailModule_ProvidePresenterFactory implements Factory<GenreDetailPresenter> {
  private final GenreDetailModule module;

  private final Provider<GenreDetailActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GenreDetailModule_ProvidePresenterFactory(GenreDetailModule module,
      Provider<GenreDetailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public GenreDetailPresenter get() {
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static GenreDetailModule_ProvidePresenterFactory create(GenreDetailModule module,
      Provider<GenreDetailActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GenreDetailModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static GenreDetailPresenter providePresenter(GenreDetailModule instance,
      GenreDetailActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // checkNotNull turns a null presenter from the module into an immediate NullPointerException
    // with this message, instead of a failure later on.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
