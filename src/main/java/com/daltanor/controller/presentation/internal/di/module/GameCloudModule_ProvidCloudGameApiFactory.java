/*
 * Produces a CldGameApi by passing the Retrofit from its provider to
 * GameCloudModule.providCloudGameApi. get() fetches Retrofit on every call and forwards to the
 * static method. That method can also be called directly when a module and a Retrofit are already
 * at hand. Nothing is cached, so reusing one API object depends on how this factory is wrapped.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.cloud.network.api.CldGameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GameCloudModule_ProvidCloudGameApiFactory implements Factory<CldGameApi> {
  private final GameCloudModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GameCloudModule_ProvidCloudGameApiFactory(GameCloudModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldGameApi get() {
    return providCloudGameApi(module, retrofitProvider.get());
  }

  public static GameCloudModule_ProvidCloudGameApiFactory create(GameCloudModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GameCloudModule_ProvidCloudGameApiFactory(module, retrofitProvider);
  }

  public static CldGameApi providCloudGameApi(GameCloudModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message instead of giving
    // dependents a null API.
    return Preconditions.checkNotNull(instance.providCloudGameApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
