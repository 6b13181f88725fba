/*
 * Supplies OSUtils objects to Dagger. create() always returns one shared stateless factory, while
 * each get() or newInstance() call builds a new OSUtils.
 */
package com.daltanor.base.data.common;

import dagger.internal.Factory;

public final class OSUtils_Factory implements Factory<OSUtils> {
  private static final OSUtils_Factory INSTANCE = new OSUtils_Factory();

  @Override
  public OSUtils get() {
    return new OSUtils();
  }

  public static OSUtils_Factory create() {
    return INSTANCE;
  }

  public static OSUtils newInstance() {
    return new OSUtils();
  }
}
