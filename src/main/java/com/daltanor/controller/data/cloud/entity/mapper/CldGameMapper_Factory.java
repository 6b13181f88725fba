/*
 * Creates CldGameMapper instances that need no dependencies. One shared factory serves every
 * request, while get() builds a new mapper each time.
 */
package com.daltanor.controller.data.cloud.entity.mapper;

import dagger.internal.Factory;

public final class CldGameMapper_Factory implements Factory<CldGameMapper> {
  private static final CldGameMapper_Factory INSTANCE = new CldGameMapper_Factory();

  @Override
  public CldGameMapper get() {
    return newInstance();
  }

  public static CldGameMapper_Factory create() {
    return INSTANCE;
  }

  public static CldGameMapper newInstance() {
    return new CldGameMapper();
  }
}
