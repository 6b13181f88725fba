/*
 * Fills the presenter and navigator fields of an existing UserProfileActivity. injectMembers wraps
 * each stored provider in DoubleCheck.lazy and assigns the resulting Lazy handles through the
 * static inject methods. As a result, neither dependency is created until the activity first calls
 * get() on its handle.
 */
package com.daltanor.controller.presentation.view.account.profile;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<UserProfileActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public UserProfileActivity_MembersInjector(Provider<UserProfileActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfileActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new UserProfileActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // DoubleCheck.lazy memoizes: the first get() calls the provider once, and later calls return
    // that same object. Each injected activity therefore holds at most one presenter.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(UserProfileActivity instance,
      Lazy<UserProfileActivityPresenter> presenter) {
    // Assigns the field directly, so presenter must stay visible to this package for the
    // assignment to compile.
    instance.presenter = presenter;
  }

  public static void injectNavigator(UserProfileActivity instance, Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }
}
