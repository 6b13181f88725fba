/*
 * Dagger factory for BaseBtNavigatorImpl, which has no dependencies. create() hands out one shared
 * factory, while get() and newInstance() build a new navigator on every call.
 */
package com.daltanor.base.presentation.view.bluetooth;

import dagger.internal.Factory;

public final class BaseBtNavigatorImpl_Factory implements Factory<BaseBtNavigatorImpl> {
  private static final BaseBtNavigatorImpl_Factory INSTANCE = new BaseBtNavigatorImpl_Factory();

  @Override
  public BaseBtNavigatorImpl get() {
    return new BaseBtNavigatorImpl();
  }

  public static BaseBtNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static BaseBtNavigatorImpl newInstance() {
    return new BaseBtNavigatorImpl();
  }
}
