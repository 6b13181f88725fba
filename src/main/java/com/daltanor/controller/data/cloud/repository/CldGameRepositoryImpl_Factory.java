/*
 * Assembles CldGameRepositoryImpl from four collaborators: an Android Context, a
 * NetworkStateManager, a CldGameApi and a CldGameMapper. The factory holds a provider for each and
 * resolves none of them until get(), which pulls all four in constructor order and forwards them
 * to newInstance. newInstance performs the actual construction, so code that already holds the
 * dependencies can bypass the providers entirely.
 */
package com.daltanor.controller.data.cloud.repository;

import android.content.Context;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper;
import com.daltanor.controller.data.cloud.network.api.CldGameApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CldGameRepositoryImpl_Factory implements Factory<CldGameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldGameApi> cldGameApiProvider;

  private final Provider<CldGameMapper> cldGameMapperProvider;

  public CldGameRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldGameApi> cldGameApiProvider, Provider<CldGameMapper> cldGameMapperProvider) {
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cldGameApiProvider = cldGameApiProvider;
    this.cldGameMapperProvider = cldGameMapperProvider;
  }

  @Override
  public CldGameRepositoryImpl get() {
    // The providers are queried in parameter order on every call. Nothing is cached here, so each
    // call yields a new repository, and its parts are shared only if the providers themselves
    // return shared objects.
    return newInstance(contextProvider.get(), networkStateManagerProvider.get(), cldGameApiProvider.get(), cldGameMapperProvider.get());
  }

  public static CldGameRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldGameApi> cldGameApiProvider, Provider<CldGameMapper> cldGameMapperProvider) {
    return new CldGameRepositoryImpl_Factory(contextProvider, networkStateManagerProvider, cldGameApiProvider, cldGameMapperProvider);
  }

  public static CldGameRepositoryImpl newInstance(Context context,
      NetworkStateManager networkStateManager, CldGameApi cldGameApi, CldGameMapper cldGameMapper) {
    return new CldGameRepositoryImpl(context, networkStateManager, cldGameApi, cldGameMapper);
  }
}
