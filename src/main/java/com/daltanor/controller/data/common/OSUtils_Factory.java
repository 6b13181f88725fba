/*
 * Provides OSUtils through a shared factory instance; each get() goes through newInstance and
 * returns a newly constructed OSUtils.
 */
package com.daltanor.controller.data.common;

import com.daltanor.base.data.common.OSUtils;

import dagger.internal.Factory;

public final class OSUtils_Factory implements Factory<OSUtils> {
  private static final OSUtils_Factory INSTANCE = new OSUtils_Factory();

  @Override
  public OSUtils get() {
    return newInstance();
  }

  public static OSUtils_Factory create() {
    return INSTANCE;
  }

  public static OSUtils newInstance() {
    return new OSUtils();
  }
}
