/*
 * Creates NavigatorImpl objects that need no dependencies. create() always returns the one shared
 * INSTANCE, while get() and newInstance() build a new NavigatorImpl on every call.
 */
package com.daltanor.controller.presentation.view.common;

import dagger.internal.Factory;

public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  private static final NavigatorImpl_Factory INSTANCE = new NavigatorImpl_Factory();

  @Override
  public NavigatorImpl get() {
    return newInstance();
  }

  public static NavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static NavigatorImpl newInstance() {
    return new NavigatorImpl();
  }
}
