/*
 * Fills the presenter and navigator fields of an existing DiscoveryFragment. injectMembers wraps
 * each stored provider in DoubleCheck.lazy and stores the Lazy handles through the static inject
 * methods. As a result, the presenter and navigator are created only when the fragment first calls
 * get() on them.
 */
package com.daltanor.controller.presentation.view.discovery;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<DiscoveryFragmentPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public DiscoveryFragment_MembersInjector(Provider<DiscoveryFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(
      Provider<DiscoveryFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new DiscoveryFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // DoubleCheck.lazy calls the provider on the first get() only and returns that same object
    // afterwards. Each injected fragment therefore gets at most one presenter.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(DiscoveryFragment instance,
      Lazy<DiscoveryFragmentPresenter> presenter) {
    // Assigns the field directly, so presenter must stay visible to this package for the
    // assignment to compile.
    instance.presenter = presenter;
  }

  public static void injectNavigator(DiscoveryFragment instance, Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }
}
