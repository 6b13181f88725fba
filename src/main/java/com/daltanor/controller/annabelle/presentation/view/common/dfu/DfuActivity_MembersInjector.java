/*
 * Fills a DfuActivity's injected fields, setting the base navigator via
 * BaseBtActivity_MembersInjector and the presenter field directly. Both are handed over as Lazy
 * wrappers, so neither the navigator nor the presenter is created during injection.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DfuActivity_MembersInjector implements MembersInjector<DfuActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  private final Provider<DfuActivityPresenter> presenterProvider;

  public DfuActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<DfuActivityPresenter> presenterProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DfuActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider,
      Provider<DfuActivityPresenter> presenterProvider) {
    return new DfuActivity_MembersInjector(baseNavigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DfuActivity instance) {
    BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
    // The navigator is injected before the presenter, and each Lazy resolves its provider on first
    // get and keeps that value for this activity.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectPresenter(DfuActivity instance,
      Lazy<DfuActivityPresenter> presenter) {
    // Assigns the field directly, which requires presenter to be non-private and reachable from
    // this package.
    instance.presenter = presenter;
  }
}
