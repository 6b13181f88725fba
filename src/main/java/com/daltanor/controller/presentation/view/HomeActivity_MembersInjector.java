/*
 * Injects a HomeActivity's navigator and presenter as lazy handles. The navigator is set through
 * BaseBtActivity_MembersInjector, so the base activity's injector owns that field. The presenter
 * goes into HomeActivity's own field.
 */
package com.daltanor.controller.presentation.view;

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  private final Provider<HomeActivityPresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<HomeActivityPresenter> presenterProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<HomeActivityPresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(baseNavigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // DoubleCheck.lazy defers the provider call until the first Lazy.get and returns that same
    // instance afterwards, so nothing is built during injection itself.
    BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(HomeActivity instance,
      Lazy<HomeActivityPresenter> presenter) {
    instance.presenter = presenter;
  }
}
