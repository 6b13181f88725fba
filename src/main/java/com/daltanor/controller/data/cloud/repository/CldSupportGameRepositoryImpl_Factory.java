/*
 * Builds CldSupportGameRepositoryImpl from a Context, a NetworkStateManager, a CldSupportGameApi
 * and a CldSupportGameMapper. Each dependency arrives as a Provider kept in a final field; get()
 * resolves the four in order and passes them to newInstance, which runs the repository's
 * constructor. create() and the constructor are interchangeable ways to build the factory, and
 * neither touches the providers, so dependency errors surface only when get() is first called.
 */
package com.daltanor.controller.data.cloud.repository;

import android.content.Context;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper;
import com.daltanor.controller.data.cloud.network.api.CldSupportGameApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CldSupportGameRepositoryImpl_Factory implements Factory<CldSupportGameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldSupportGameApi> cldSupportGameApiProvider;

  private final Provider<CldSupportGameMapper> cldSupportGameMapperProvider;

  public CldSupportGameRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldSupportGameApi> cldSupportGameApiProvider,
      Provider<CldSupportGameMapper> cldSupportGameMapperProvider) {
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cldSupportGameApiProvider = cldSupportGameApiProvider;
    this.cldSupportGameMapperProvider = cldSupportGameMapperProvider;
  }

  @Override
  public CldSupportGameRepositoryImpl get() {
    // Every get() resolves all four providers again and constructs a separate repository. Whether
    // the inner objects are shared depends only on how those providers are scoped.
    return newInstance(contextProvider.get(), networkStateManagerProvider.get(), cldSupportGameApiProvider.get(), cldSupportGameMapperProvider.get());
  }

  public static CldSupportGameRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldSupportGameApi> cldSupportGameApiProvider,
      Provider<CldSupportGameMapper> cldSupportGameMapperProvider) {
    return new CldSupportGameRepositoryImpl_Factory(contextProvider, networkStateManagerProvider, cldSupportGameApiProvider, cldSupportGameMapperProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; it skips the providers
   * entirely.
   */
  public static CldSupportGameRepositoryImpl newInstance(Context context,
      NetworkStateManager networkStateManager, CldSupportGameApi cldSupportGameApi,
      CldSupportGameMapper cldSupportGameMapper) {
    return new CldSupportGameRepositoryImpl(context, networkStateManager, cldSupportGameApi, cldSupportGameMapper);
  }
}
