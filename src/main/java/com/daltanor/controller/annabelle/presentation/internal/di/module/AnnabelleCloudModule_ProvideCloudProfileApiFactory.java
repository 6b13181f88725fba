/*
 * Turns a Retrofit instance from its provider into a CldProfileApi through
 * AnnabelleCloudModule.provideCloudProfileApi. get() fetches the Retrofit on every call and goes
 * through the static provideCloudProfileApi, which refuses a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnnabelleCloudModule_ProvideCloudProfileApiFactory implements Factory<CldProfileApi> {
  private final AnnabelleCloudModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnnabelleCloudModule_ProvideCloudProfileApiFactory(AnnabelleCloudModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldProfileApi get() {
    // The Retrofit provider is asked each time, so whether the API object is shared across
    // injections depends on that provider and on the module.
    return provideCloudProfileApi(module, retrofitProvider.get());
  }

  public static AnnabelleCloudModule_ProvideCloudProfileApiFactory create(
      AnnabelleCloudModule module, Provider<Retrofit> retrofitProvider) {
    return new AnnabelleCloudModule_ProvideCloudProfileApiFactory(module, retrofitProvider);
  }

  public static CldProfileApi provideCloudProfileApi(AnnabelleCloudModule instance,
      Retrofit retrofit) {
    // The module gets the Retrofit unchanged. If it returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
