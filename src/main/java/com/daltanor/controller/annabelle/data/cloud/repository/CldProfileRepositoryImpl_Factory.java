/*
 * Assembles a CldProfileRepositoryImpl from three collaborators for Dagger. The factory keeps one
 * provider each for the network state manager, the profile API and the profile mapper. get()
 * resolves all three in that order and hands them to newInstance, which passes them to the
 * repository constructor in the same order. Neither the constructor nor create touches the
 * providers, so a provider that builds lazily does no work until get() is called.
 */
package com.daltanor.controller.annabelle.data.cloud.repository;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper;
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CldProfileRepositoryImpl_Factory implements Factory<CldProfileRepositoryImpl> {
  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldProfileApi> cloudProfileApiProvider;

  private final Provider<CldProfileMapper> cloudProfileMapperProvider;

  public CldProfileRepositoryImpl_Factory(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldProfileApi> cloudProfileApiProvider,
      Provider<CldProfileMapper> cloudProfileMapperProvider) {
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cloudProfileApiProvider = cloudProfileApiProvider;
    this.cloudProfileMapperProvider = cloudProfileMapperProvider;
  }

  @Override
  public CldProfileRepositoryImpl get() {
    // Every call asks each provider again and constructs a fresh repository, so two get() calls
    // return different repository objects.
    return newInstance(networkStateManagerProvider.get(), cloudProfileApiProvider.get(), cloudProfileMapperProvider.get());
  }

  public static CldProfileRepositoryImpl_Factory create(
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldProfileApi> cloudProfileApiProvider,
      Provider<CldProfileMapper> cloudProfileMapperProvider) {
    return new CldProfileRepositoryImpl_Factory(networkStateManagerProvider, cloudProfileApiProvider, cloudProfileMapperProvider);
  }

  /**
   * Argument order must match the repository constructor.
   */
  public static CldProfileRepositoryImpl newInstance(NetworkStateManager networkStateManager,
      CldProfileApi cloudProfileApi, CldProfileMapper cloudProfileMapper) {
    return new CldProfileRepositoryImpl(networkStateManager, cloudProfileApi, cloudProfileMapper);
  }
}
