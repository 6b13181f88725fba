/*
 * Fills three Lazy fields of a LaunchOptionActivity: the inherited BaseBtNavigator, then the
 * activity's presenter and navigator. Each Provider is wrapped in DoubleCheck.lazy, so nothing is
 * built during injection. Each object is created on the first get() of its Lazy and reused for
 * that activity afterwards.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option;

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;
import com.daltanor.controller.annabelle.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LaunchOptionActivity_MembersInjector implements MembersInjector<LaunchOptionActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  private final Provider<LaunchOptionActivityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public LaunchOptionActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<LaunchOptionActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LaunchOptionActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<LaunchOptionActivityPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new LaunchOptionActivity_MembersInjector(baseNavigatorProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LaunchOptionActivity instance) {
    // The base navigator is set through the base class's static injector before the subclass
    // fields, matching Dagger's order of supertype members first.
    BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(LaunchOptionActivity instance,
      Lazy<LaunchOptionActivityPresenter> presenter) {
    // Assigning directly needs presenter and navigator to be non-private fields visible in this
    // package.
    instance.presenter = presenter;
  }

  public static void injectNavigator(LaunchOptionActivity instance, Lazy<Navigator> navigator) {
    // A new Lazy is made per injectMembers call, so two activities never share one through this
    // wrapper unless the Provider itself returns the same object.
    instance.navigator = navigator;
  }
}
