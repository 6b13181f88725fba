/*
 * Builds CldSupportGameMapper objects that need no inputs. create() always returns the same
 * stateless factory, yet each get() call constructs a separate mapper.
 */
package com.daltanor.controller.data.cloud.entity.mapper;

import dagger.internal.Factory;

public final class CldSupportGameMapper_Factory implements Factory<CldSupportGameMapper> {
  private static final CldSupportGameMapper_Factory INSTANCE = new CldSupportGameMapper_Factory();

  @Override
  public CldSupportGameMapper get() {
    return newInstance();
  }

  public static CldSupportGameMapper_Factory create() {
    return INSTANCE;
  }

  public static CldSupportGameMapper newInstance() {
    return new CldSupportGameMapper();
  }
}
