/*
 * Supplies ClassicActivityPresenter to Dagger by handing the work to
 * ClassicActivityModule.providePresenter, along with the ClassicActivity and a
 * ViewModelProvider.Factory taken from their providers. get() fetches both afresh on each call and
 * holds no presenter of its own. The static providePresenter method allows the module to be called
 * without a factory object.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassicActivityModule_ProvidePresenterFactory implements Factory<ClassicActivityPresenter> {
  private final ClassicActivityModule module;

  private final Provider<ClassicActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ClassicActivityModule_ProvidePresenterFactory(ClassicActivityModule module,
      Provider<ClassicActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ClassicActivityPresenter get() {
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static ClassicActivityModule_ProvidePresenterFactory create(ClassicActivityModule module,
      Provider<ClassicActivity> activityProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ClassicActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static ClassicActivityPresenter providePresenter(ClassicActivityModule instance,
      ClassicActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // A null from the module's method becomes an immediate failure with this message, so the
    // non-null contract of the provider method is enforced at the point of injection.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
