/*
 * Produces DeviceMapper objects for Dagger from an Android Context provider: get() fetches the
 * Context on each call and passes it to newInstance, which builds a new mapper.
 */
package com.daltanor.controller.annabelle.data.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMapper_Factory implements Factory<DeviceMapper> {
  private final Provider<Context> contextProvider;

  public DeviceMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceMapper get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceMapper_Factory create(Provider<Context> contextProvider) {
    return new DeviceMapper_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand.
   */
  public static DeviceMapper newInstance(Context context) {
    return new DeviceMapper(context);
  }
}
