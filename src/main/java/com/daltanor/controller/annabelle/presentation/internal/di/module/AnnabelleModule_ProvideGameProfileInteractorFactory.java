/*
 * Builds a GameProfileInteractor from eight dependencies: database, cloud and shared-preference
 * repositories, two mappers and a BLE device provider. Each dependency is held as a Provider and
 * resolved only when get() runs. The resolved values are then passed in a fixed order, through the
 * static provide method, to AnnabelleModule.provideGameProfileInteractor, and a null result is
 * rejected.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideGameProfileInteractorFactory implements Factory<GameProfileInteractor> {
  /**
   * This module instance does the actual construction; it is fixed when the factory is created and
   * shared by every get() call.
   */
  private final AnnabelleModule module;

  /**
   * Each Provider field below is resolved once per get() call, in the order of the argument list,
   * and nothing is cached here.
   */
  private final Provider<GameProfileMapper> gameProfileMapperProvider;

  private final Provider<DbDeviceRepository> dbDeviceRepositoryProvider;

  private final Provider<DbProfileRepository> dbProfileRepositoryProvider;

  private final Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider;

  private final Provider<CldProfileRepository> cldProfileRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  /**
   * Only stores references and touches no provider, so a missing binding or a failing dependency
   * surfaces on the first get() rather than at construction.
   */
  public AnnabelleModule_ProvideGameProfileInteractorFactory(AnnabelleModule module,
      Provider<GameProfileMapper> gameProfileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    this.module = module;
    this.gameProfileMapperProvider = gameProfileMapperProvider;
    this.dbDeviceRepositoryProvider = dbDeviceRepositoryProvider;
    this.dbProfileRepositoryProvider = dbProfileRepositoryProvider;
    this.dbDefProfileRepositoryProvider = dbDefProfileRepositoryProvider;
    this.cldProfileRepositoryProvider = cldProfileRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.bleDeviceProvider = bleDeviceProvider;
  }

  @Override
  public GameProfileInteractor get() {
    // Every provider is queried on each invocation, so two get() calls yield two separately built
    // interactors unless the providers or the surrounding graph scope them.
    return provideGameProfileInteractor(module, gameProfileMapperProvider.get(), dbDeviceRepositoryProvider.get(), dbProfileRepositoryProvider.get(), dbDefProfileRepositoryProvider.get(), cldProfileRepositoryProvider.get(), sharedPrefRepositoryProvider.get(), profileMapperProvider.get(), bleDeviceProvider.get());
  }

  /**
   * Static counterpart to the constructor; it adds no checks and returns a new factory on every
   * call.
   */
  public static AnnabelleModule_ProvideGameProfileInteractorFactory create(AnnabelleModule module,
      Provider<GameProfileMapper> gameProfileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    return new AnnabelleModule_ProvideGameProfileInteractorFactory(module, gameProfileMapperProvider, dbDeviceRepositoryProvider, dbProfileRepositoryProvider, dbDefProfileRepositoryProvider, cldProfileRepositoryProvider, sharedPrefRepositoryProvider, profileMapperProvider, bleDeviceProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, bypassing the providers, and the
   * same null rule still holds.
   */
  public static GameProfileInteractor provideGameProfileInteractor(AnnabelleModule instance,
      GameProfileMapper gameProfileMapper, DbDeviceRepository dbDeviceRepository,
      DbProfileRepository dbProfileRepository, DbDefProfileRepository dbDefProfileRepository,
      CldProfileRepository cldProfileRepository, SharedPrefRepository sharedPrefRepository,
      ProfileMapper profileMapper, BleDeviceProvider bleDeviceProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a caller never receives a null interactor.
    return Preconditions.checkNotNull(instance.provideGameProfileInteractor(gameProfileMapper, dbDeviceRepository, dbProfileRepository, dbDefProfileRepository, cldProfileRepository, sharedPrefRepository, profileMapper, bleDeviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
