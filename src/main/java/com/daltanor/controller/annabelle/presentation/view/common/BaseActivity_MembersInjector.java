/*
 * Injects a BaseActivity's fields after construction; its only work is handing the base navigator
 * over to BaseBtActivity_MembersInjector.
 */
package com.daltanor.controller.annabelle.presentation.view.common;

import com.daltanor.base.presentation.view.bluetooth.BaseBtActivity_MembersInjector;
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  public BaseActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider) {
    return new BaseActivity_MembersInjector(baseNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // DoubleCheck.lazy wraps the provider, so the navigator is fetched on the first Lazy.get and
    // then reused for that activity.
    BaseBtActivity_MembersInjector.injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
  }
}
