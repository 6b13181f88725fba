/*
 * Builds a CldGameApiImpl around a Retrofit instance taken from retrofitProvider. The provider is
 * stored at construction and queried only when get() runs, so each call receives whatever Retrofit
 * the provider supplies then.
 */
package com.daltanor.controller.data.cloud.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CldGameApiImpl_Factory implements Factory<CldGameApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public CldGameApiImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldGameApiImpl get() {
    return newInstance(retrofitProvider.get());
  }

  public static CldGameApiImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CldGameApiImpl_Factory(retrofitProvider);
  }

  public static CldGameApiImpl newInstance(Retrofit retrofit) {
    return new CldGameApiImpl(retrofit);
  }
}
