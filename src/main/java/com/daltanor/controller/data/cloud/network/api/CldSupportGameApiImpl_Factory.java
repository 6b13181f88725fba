/*
 * Produces CldSupportGameApiImpl objects that wrap a Retrofit client. The constructor and create()
 * only keep the provider; get() asks it for a Retrofit and passes that to newInstance, which
 * callers can also use directly with an existing Retrofit.
 */
package com.daltanor.controller.data.cloud.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CldSupportGameApiImpl_Factory implements Factory<CldSupportGameApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public CldSupportGameApiImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldSupportGameApiImpl get() {
    return newInstance(retrofitProvider.get());
  }

  public static CldSupportGameApiImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CldSupportGameApiImpl_Factory(retrofitProvider);
  }

  public static CldSupportGameApiImpl newInstance(Retrofit retrofit) {
    return new CldSupportGameApiImpl(retrofit);
  }
}
