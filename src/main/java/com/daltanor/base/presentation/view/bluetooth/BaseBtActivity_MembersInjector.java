/*
 * Dagger members injector that fills BaseBtActivity's baseNavigator field with a lazy handle built
 * from the provider it holds.
 */
package com.daltanor.base.presentation.view.bluetooth;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseBtActivity_MembersInjector implements MembersInjector<BaseBtActivity> {
  private final Provider<BaseBtNavigator> baseNavigatorProvider;

  public BaseBtActivity_MembersInjector(Provider<BaseBtNavigator> baseNavigatorProvider) {
    this.baseNavigatorProvider = baseNavigatorProvider;
  }

  public static MembersInjector<BaseBtActivity> create(
      Provider<BaseBtNavigator> baseNavigatorProvider) {
    return new BaseBtActivity_MembersInjector(baseNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseBtActivity instance) {
    // DoubleCheck.lazy wraps the provider so the navigator is fetched only on the first get() of
    // the Lazy and that same instance is returned afterward. A fresh Lazy is built on each
    // injectMembers call.
    injectBaseNavigator(instance, DoubleCheck.lazy(baseNavigatorProvider));
  }

  public static void injectBaseNavigator(BaseBtActivity instance,
      Lazy<BaseBtNavigator> baseNavigator) {
    instance.baseNavigator = baseNavigator;
  }
}
