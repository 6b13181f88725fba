/*
 * Supplies a UserProfileActivityPresenter by handing the work to a method on
 * UserProfileActivityModule. get() takes the activity and the ViewModelProvider.Factory from their
 * providers on each call. It then passes them, with the stored module instance, to the static
 * providePresenter, which does not allow a null result.
 */
package com.daltanor.controller.presentation.view.account.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileActivityModule_ProvidePresenterFactory implements Factory<UserProfileActivityPresenter> {
  private final UserProfileActivityModule module;

  private final Provider<UserProfileActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserProfileActivityModule_ProvidePresenterFactory(UserProfileActivityModule module,
      Provider<UserProfileActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public UserProfileActivityPresenter get() {
    // Each call resolves both providers again and calls the module again, so nothing is cached
    // here. Whether the presenter is shared depends on those providers and on the module method.
    return providePresenter(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static UserProfileActivityModule_ProvidePresenterFactory create(
      UserProfileActivityModule module, Provider<UserProfileActivity> activityProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserProfileActivityModule_ProvidePresenterFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static UserProfileActivityPresenter providePresenter(UserProfileActivityModule module,
      UserProfileActivity activity, ViewModelProvider.Factory viewModelFactory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches the caller.
    return Preconditions.checkNotNull(module.providePresenter(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
