/*
 * Supplies ProfileMapper objects to Dagger by pulling a Context from the stored provider on each
 * get() call and constructing a new ProfileMapper with it through newInstance.
 */
package com.daltanor.controller.annabelle.data.common.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMapper_Factory implements Factory<ProfileMapper> {
  private final Provider<Context> contextProvider;

  public ProfileMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ProfileMapper_Factory create(Provider<Context> contextProvider) {
    return new ProfileMapper_Factory(contextProvider);
  }

  /**
   * Lets callers build the mapper from a Context they already hold.
   */
  public static ProfileMapper newInstance(Context context) {
    return new ProfileMapper(context);
  }
}
