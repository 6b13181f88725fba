/*
 * Supplies CldProfileApiImpl objects to Dagger: the Retrofit provider is kept, and each get() call
 * pulls a Retrofit from it and constructs a new CldProfileApiImpl through newInstance.
 */
package com.daltanor.controller.annabelle.data.cloud.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CldProfileApiImpl_Factory implements Factory<CldProfileApiImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public CldProfileApiImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldProfileApiImpl get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Only wraps the provider, so no Retrofit is fetched until get() runs.
   */
  public static CldProfileApiImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CldProfileApiImpl_Factory(retrofitProvider);
  }

  public static CldProfileApiImpl newInstance(Retrofit retrofit) {
    return new CldProfileApiImpl(retrofit);
  }
}
