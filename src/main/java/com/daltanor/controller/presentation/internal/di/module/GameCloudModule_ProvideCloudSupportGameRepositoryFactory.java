/*
 * Assembles a CldSupportGameRepository from a Context, a NetworkStateManager, a CldSupportGameApi
 * and a CldSupportGameMapper. Each comes from its own provider and goes to
 * GameCloudModule.provideCloudSupportGameRepository. Building the factory through the constructor
 * or create only stores the providers; all four are resolved together on each get(), which then
 * delegates to the static method. The static method checks the module's result and can be called
 * directly by code that already holds the four inputs.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper;
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi;
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCloudModule_ProvideCloudSupportGameRepositoryFactory implements Factory<CldSupportGameRepository> {
  private final GameCloudModule module;

  /**
   * These fields keep providers, not values, so every get() picks up whatever each provider hands
   * out at that time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldSupportGameApi> cldSupportGameApiProvider;

  private final Provider<CldSupportGameMapper> cldSupportGameMapperProvider;

  public GameCloudModule_ProvideCloudSupportGameRepositoryFactory(GameCloudModule module,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldSupportGameApi> cldSupportGameApiProvider,
      Provider<CldSupportGameMapper> cldSupportGameMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cldSupportGameApiProvider = cldSupportGameApiProvider;
    this.cldSupportGameMapperProvider = cldSupportGameMapperProvider;
  }

  @Override
  public CldSupportGameRepository get() {
    // The four providers are asked in argument order: Context, network state manager, API, then
    // mapper. An exception from one stops the rest and no repository is made. Each call builds a
    // new repository unless caching is added around the factory.
    return provideCloudSupportGameRepository(module, contextProvider.get(), networkStateManagerProvider.get(), cldSupportGameApiProvider.get(), cldSupportGameMapperProvider.get());
  }

  public static GameCloudModule_ProvideCloudSupportGameRepositoryFactory create(
      GameCloudModule module, Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldSupportGameApi> cldSupportGameApiProvider,
      Provider<CldSupportGameMapper> cldSupportGameMapperProvider) {
    return new GameCloudModule_ProvideCloudSupportGameRepositoryFactory(module, contextProvider, networkStateManagerProvider, cldSupportGameApiProvider, cldSupportGameMapperProvider);
  }

  public static CldSupportGameRepository provideCloudSupportGameRepository(GameCloudModule instance,
      Context context, NetworkStateManager networkStateManager, CldSupportGameApi cldSupportGameApi,
      CldSupportGameMapper cldSupportGameMapper) {
    // A null repository from the module throws a NullPointerException with this message rather
    // than reaching dependents.
    return Preconditions.checkNotNull(instance.provideCloudSupportGameRepository(context, networkStateManager, cldSupportGameApi, cldSupportGameMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
