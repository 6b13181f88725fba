/*
 * Produces a CldSupportGameApi by handing the Retrofit from its provider to
 * GameCloudModule.provideCloudSupportGameApi. get() asks for Retrofit each time and forwards to
 * the static method, which can also be called directly with a module and a Retrofit. No result is
 * kept here, so whether one API object is shared rests on how this factory is wrapped.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GameCloudModule_ProvideCloudSupportGameApiFactory implements Factory<CldSupportGameApi> {
  private final GameCloudModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GameCloudModule_ProvideCloudSupportGameApiFactory(GameCloudModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldSupportGameApi get() {
    return provideCloudSupportGameApi(module, retrofitProvider.get());
  }

  public static GameCloudModule_ProvideCloudSupportGameApiFactory create(GameCloudModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GameCloudModule_ProvideCloudSupportGameApiFactory(module, retrofitProvider);
  }

  public static CldSupportGameApi provideCloudSupportGameApi(GameCloudModule instance,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException with this message, so dependents never
    // get a null API.
    return Preconditions.checkNotNull(instance.provideCloudSupportGameApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
