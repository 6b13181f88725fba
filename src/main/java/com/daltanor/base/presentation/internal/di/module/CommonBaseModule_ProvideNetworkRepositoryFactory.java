/*
 * Turns CommonBaseModule.provideNetworkRepository into a Dagger Factory for the NetworkRepository
 * interface. On each get(), the Context and then the NetworkStateManager are pulled from their
 * providers. They are handed, with the module, to the static helper, which calls the module method
 * and null-checks its result. Which implementation comes back is decided by the module, not here.
 * NetworkRepositoryImpl_Factory is a separate path that constructs the implementation directly.
 */
package com.daltanor.base.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.base.data.cloud.network.NetworkRepository;
import com.daltanor.base.data.cloud.network.NetworkStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonBaseModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final CommonBaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public CommonBaseModule_ProvideNetworkRepositoryFactory(CommonBaseModule module,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public NetworkRepository get() {
    // Providers are resolved on every call, so a new NetworkStateManager reaches the module
    // whenever its provider is unscoped.
    return provideNetworkRepository(module, contextProvider.get(), networkStateManagerProvider.get());
  }

  public static CommonBaseModule_ProvideNetworkRepositoryFactory create(CommonBaseModule module,
      Provider<Context> contextProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new CommonBaseModule_ProvideNetworkRepositoryFactory(module, contextProvider, networkStateManagerProvider);
  }

  public static NetworkRepository provideNetworkRepository(CommonBaseModule instance, Context context,
      NetworkStateManager networkStateManager) {
    // Throws a NullPointerException with this message if the module returns null, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideNetworkRepository(context, networkStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
