/*
 * Supplies NetworkStateManager objects to Dagger from a Context provider. get() fetches the Context
 * at call time and builds a new manager on each call; newInstance() takes a Context in hand.
 */
package com.daltanor.base.data.cloud.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateManager_Factory implements Factory<NetworkStateManager> {
  private final Provider<Context> contextProvider;

  public NetworkStateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateManager get() {
    return new NetworkStateManager(contextProvider.get());
  }

  public static NetworkStateManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkStateManager_Factory(contextProvider);
  }

  public static NetworkStateManager newInstance(Context context) {
    return new NetworkStateManager(context);
  }
}
