/*
 * Assembles a CldGameRepository from four inputs, a Context, a NetworkStateManager, a CldGameApi
 * and a CldGameMapper, each taken from its own provider and passed to
 * GameCloudModule.provideCloudGameRepository. The constructor and create only store the providers;
 * nothing is resolved until get(). get() resolves all four on every call and delegates to the
 * static method, which checks the result for null. Callers that already hold the four objects can
 * call the static method directly and skip the providers.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper;
import com.daltanor.controller.data.cloud.network.api.CldGameApi;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCloudModule_ProvideCloudGameRepositoryFactory implements Factory<CldGameRepository> {
  private final GameCloudModule module;

  /**
   * Providers are held rather than values, so each get() sees whatever each provider returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldGameApi> cldGameApiProvider;

  private final Provider<CldGameMapper> cldGameMapperProvider;

  public GameCloudModule_ProvideCloudGameRepositoryFactory(GameCloudModule module,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldGameApi> cldGameApiProvider, Provider<CldGameMapper> cldGameMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cldGameApiProvider = cldGameApiProvider;
    this.cldGameMapperProvider = cldGameMapperProvider;
  }

  @Override
  public CldGameRepository get() {
    // Arguments are resolved left to right, Context first and mapper last. If one provider throws,
    // the later ones are never asked and no repository is built. A new repository is built on
    // every call unless the factory is wrapped for caching.
    return provideCloudGameRepository(module, contextProvider.get(), networkStateManagerProvider.get(), cldGameApiProvider.get(), cldGameMapperProvider.get());
  }

  public static GameCloudModule_ProvideCloudGameRepositoryFactory create(GameCloudModule module,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldGameApi> cldGameApiProvider, Provider<CldGameMapper> cldGameMapperProvider) {
    return new GameCloudModule_ProvideCloudGameRepositoryFactory(module, contextProvider, networkStateManagerProvider, cldGameApiProvider, cldGameMapperProvider);
  }

  public static CldGameRepository provideCloudGameRepository(GameCloudModule instance,
      Context context, NetworkStateManager networkStateManager, CldGameApi cldGameApi,
      CldGameMapper cldGameMapper) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudGameRepository(context, networkStateManager, cldGameApi, cldGameMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
