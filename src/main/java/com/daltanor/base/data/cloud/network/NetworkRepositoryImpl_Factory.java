/*
 * Builds NetworkRepositoryImpl objects for Dagger from two providers, one for a Context and one
 * for a NetworkStateManager. get() asks both providers at call time and constructs a new
 * repository on every call, and this factory keeps no instance. The static newInstance() path
 * takes values the caller already holds and skips the providers entirely.
 */
package com.daltanor.base.data.cloud.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public NetworkRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    // Both providers are queried on each call, in the constructor's argument order.
    return new NetworkRepositoryImpl(contextProvider.get(), networkStateManagerProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new NetworkRepositoryImpl_Factory(contextProvider, networkStateManagerProvider);
  }

  public static NetworkRepositoryImpl newInstance(Context context,
      NetworkStateManager networkStateManager) {
    return new NetworkRepositoryImpl(context, networkStateManager);
  }
}
