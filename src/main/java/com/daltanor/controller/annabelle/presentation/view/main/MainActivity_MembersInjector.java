/*
 * Fills MainActivity's injected fields: the BaseBtNavigator through BaseBtActivity_MembersInjector
 * and the MainActivityPresenter through injectPresenter. Both are wrapped with DoubleCheck.lazy,
 * so neither is created until the activity first calls get(), and each is then reused for that
 * activity.
 */
package com.daltanor.controller.annabelle.presentation.view.main;

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<MainActivityPresenter> presenterProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<MainActivityPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(baseNavigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers call wraps the providers in new Lazy instances. Separate activity
    // instances therefore never share a cached navigator or presenter through this injector.
    BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(MainActivity instance,
      Lazy<MainActivityPresenter> presenter) {
    instance.presenter = presenter;
  }
}
