/*
 * Supplies new NavigatorImpl objects, which need no dependencies, through one shared stateless
 * factory returned by create.
 */
package com.daltanor.controller.annabelle.presentation.view.common;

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
    // Every get builds a separate NavigatorImpl.
    return new NavigatorImpl();
  }
}
