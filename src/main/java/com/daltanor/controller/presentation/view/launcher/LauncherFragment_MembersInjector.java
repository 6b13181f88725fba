/*
 * Injects a LauncherFragment with Lazy handles for its presenter and navigator fields, built from
 * the providers captured at creation. injectMembers wraps each provider in a new DoubleCheck lazy
 * and passes it to the static setter, so neither the presenter nor the navigator is created until
 * the fragment first calls get. The static setters assign fields directly and can be used on their
 * own to set a single handle.
 */
package com.daltanor.controller.presentation.view.launcher;

import com.daltanor.controller.presentation.view.common.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<LauncherFragmentPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public LauncherFragment_MembersInjector(Provider<LauncherFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LauncherFragment> create(
      Provider<LauncherFragmentPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new LauncherFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    // DoubleCheck keeps the first value per Lazy, so repeated get calls on the fragment's
    // presenter field return the same presenter, even if the provider would build a new one on
    // every call.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectNavigator(instance, DoubleCheck.lazy(navigatorProvider));
  }

  public static void injectPresenter(LauncherFragment instance,
      Lazy<LauncherFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(LauncherFragment instance, Lazy<Navigator> navigator) {
    instance.navigator = navigator;
  }
}
