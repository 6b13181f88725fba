/*
 * Produces a CldProfileRepository from three collaborators: a NetworkStateManager, a CldProfileApi
 * and a CldProfileMapper. get() pulls each of them from its provider on every call and passes them
 * in that fixed order to AnnabelleCloudModule.provideCloudProfileRepository. The static
 * provideCloudProfileRepository adds a null check on the module's result. The CldProfileApi
 * provider will usually be another factory in this package that turns a Retrofit into the API, so
 * one get() here can set off that chain as well.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.base.data.cloud.network.NetworkStateManager;
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper;
import com.daltanor.controller.annabelle.data.cloud.network.api.CldProfileApi;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory implements Factory<CldProfileRepository> {
  private final AnnabelleCloudModule module;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<CldProfileApi> cldProfileApiProvider;

  private final Provider<CldProfileMapper> cldProfileMapperProvider;

  public AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory(AnnabelleCloudModule module,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldProfileApi> cldProfileApiProvider,
      Provider<CldProfileMapper> cldProfileMapperProvider) {
    this.module = module;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.cldProfileApiProvider = cldProfileApiProvider;
    this.cldProfileMapperProvider = cldProfileMapperProvider;
  }

  @Override
  public CldProfileRepository get() {
    // Arguments are evaluated left to right, so network state is resolved first, then the API,
    // then the mapper. Any of those provider calls can in turn resolve its own dependencies before
    // this module method runs.
    return provideCloudProfileRepository(module, networkStateManagerProvider.get(), cldProfileApiProvider.get(), cldProfileMapperProvider.get());
  }

  public static AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory create(
      AnnabelleCloudModule module, Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<CldProfileApi> cldProfileApiProvider,
      Provider<CldProfileMapper> cldProfileMapperProvider) {
    return new AnnabelleCloudModule_ProvideCloudProfileRepositoryFactory(module, networkStateManagerProvider, cldProfileApiProvider, cldProfileMapperProvider);
  }

  public static CldProfileRepository provideCloudProfileRepository(AnnabelleCloudModule instance,
      NetworkStateManager networkManager, CldProfileApi cloudProfileApi,
      CldProfileMapper cldProfileMapper) {
    // In the module method the NetworkStateManager is named networkManager and the API is named
    // cloudProfileApi. A null repository becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCloudProfileRepository(networkManager, cloudProfileApi, cldProfileMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
