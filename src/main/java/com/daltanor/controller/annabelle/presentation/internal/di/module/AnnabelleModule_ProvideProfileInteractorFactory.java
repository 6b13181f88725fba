/*
 * Builds a ProfileInteractor from seven dependencies held as Providers: database, cloud and
 * shared-preference repositories, a profile mapper and a BLE device provider. get() resolves them
 * all and passes them, through the static provide method, to
 * AnnabelleModule.provideProfileInteractor, and a null result is rejected. The inputs match those
 * of the game profile interactor factory minus the game profile mapper.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideProfileInteractorFactory implements Factory<ProfileInteractor> {
  /**
   * This module instance performs the construction; it is set once and shared by all get() calls.
   */
  private final AnnabelleModule module;

  /**
   * Providers are stored unresolved; each is queried once per get(), and nothing is cached in this
   * factory.
   */
  private final Provider<DbDeviceRepository> dbDeviceRepositoryProvider;

  private final Provider<DbProfileRepository> dbProfileRepositoryProvider;

  private final Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider;

  private final Provider<CldProfileRepository> cldProfileRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  /**
   * Only stores references, so dependency failures show up on the first get(), not here.
   */
  public AnnabelleModule_ProvideProfileInteractorFactory(AnnabelleModule module,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    this.module = module;
    this.dbDeviceRepositoryProvider = dbDeviceRepositoryProvider;
    this.dbProfileRepositoryProvider = dbProfileRepositoryProvider;
    this.dbDefProfileRepositoryProvider = dbDefProfileRepositoryProvider;
    this.cldProfileRepositoryProvider = cldProfileRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.bleDeviceProvider = bleDeviceProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Resolution follows the argument order, so any side effects in the providers run starting
    // with the device repository and ending with the BLE device provider.
    return provideProfileInteractor(module, dbDeviceRepositoryProvider.get(), dbProfileRepositoryProvider.get(), dbDefProfileRepositoryProvider.get(), cldProfileRepositoryProvider.get(), sharedPrefRepositoryProvider.get(), profileMapperProvider.get(), bleDeviceProvider.get());
  }

  /**
   * Static counterpart to the constructor; it returns a new factory on each call and adds no
   * validation.
   */
  public static AnnabelleModule_ProvideProfileInteractorFactory create(AnnabelleModule module,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    return new AnnabelleModule_ProvideProfileInteractorFactory(module, dbDeviceRepositoryProvider, dbProfileRepositoryProvider, dbDefProfileRepositoryProvider, cldProfileRepositoryProvider, sharedPrefRepositoryProvider, profileMapperProvider, bleDeviceProvider);
  }

  /**
   * Callable directly with resolved dependencies; it skips the providers but keeps the null rule.
   */
  public static ProfileInteractor provideProfileInteractor(AnnabelleModule instance,
      DbDeviceRepository dbDeviceRepository, DbProfileRepository dbProfileRepository,
      DbDefProfileRepository dbDefProfileRepository,
      CldProfileRepository cldProfileRepository, SharedPrefRepository sharedPrefRepository,
      ProfileMapper profileMapper, BleDeviceProvider bleDeviceProvider) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null interactor reaching the caller.
    return Preconditions.checkNotNull(instance.provideProfileInteractor(dbDeviceRepository, dbProfileRepository, dbDefProfileRepository, cldProfileRepository, sharedPrefRepository, profileMapper, bleDeviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
