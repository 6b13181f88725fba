/*
 * Supplies the add-game presenter to the dependency graph by calling
 * AddGameActivityModule.providePresenter with the current activity and a
 * ViewModelProvider.Factory. Both values come from providers held as fields. The static create and
 * providePresenter methods let callers either build this factory or get a presenter directly. A
 * null result from the module fails at once instead of reaching the activity.
 */
package com.daltanor.controller.presentation.view.launcher.add_game;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddGameActivityModule_ProvidePresenterFactory implements Factory<AddGameActivityPresenter> {
  private final AddGameActivityModule module;

  private final Provider<AddGameActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddGameActivityModule_ProvidePresenterFactory(AddGameActivityModule module,
      Provider<AddGameActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddGameActivityPresenter get() {
    // Both providers are read on every get(), so each call passes whatever activity and factory
    // they yield at that moment.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static AddGameActivityModule_ProvidePresenterFactory create(AddGameActivityModule module,
      Provider<AddGameActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddGameActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static AddGameActivityPresenter providePresenter(AddGameActivityModule instance,
      AddGameActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // The module method is not marked nullable, so checkNotNull treats a null return as a wiring
    // error and throws with this message.
    return Preconditions.checkNotNull(instance.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
