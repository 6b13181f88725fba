/*
 * Supplies ProfileInteractorImpl objects to Dagger. It uses the same dependencies as the
 * game-profile factory except the GameProfileMapper, so there are seven. The constructor and
 * create only store one Provider per dependency. Each get() resolves all seven and passes them to
 * newInstance, which forwards them positionally to the interactor's constructor.
 */
package com.daltanor.controller.annabelle.domain.interactor;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  /**
   * The ProfileMapper is the first dependency here, but seventh in the game-profile factory. Keep
   * this in mind when editing the two files side by side.
   */
  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<DbDeviceRepository> dbDeviceRepositoryProvider;

  private final Provider<DbProfileRepository> dbProfileRepositoryProvider;

  private final Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider;

  private final Provider<CldProfileRepository> cldProfileRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  /**
   * Despite its name, this field is a Provider wrapping a BleDeviceProvider, not the device
   * provider itself.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  /**
   * Nothing is resolved at construction; every dependency is fetched later, inside get().
   */
  public ProfileInteractorImpl_Factory(
      Provider<ProfileMapper> profileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    this.profileMapperProvider = profileMapperProvider;
    this.dbDeviceRepositoryProvider = dbDeviceRepositoryProvider;
    this.dbProfileRepositoryProvider = dbProfileRepositoryProvider;
    this.dbDefProfileRepositoryProvider = dbDefProfileRepositoryProvider;
    this.cldProfileRepositoryProvider = cldProfileRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // All seven providers are queried on every call, and each call builds a fresh interactor. The
    // call order matches the constructor's parameter list, so a change to the interactor's
    // constructor must be mirrored here and in newInstance. An exception from any provider stops
    // construction before the interactor exists.
    return newInstance(
        profileMapperProvider.get(),
        dbDeviceRepositoryProvider.get(),
        dbProfileRepositoryProvider.get(),
        dbDefProfileRepositoryProvider.get(),
        cldProfileRepositoryProvider.get(),
        sharedPrefRepositoryProvider.get(),
        bleDeviceProvider.get());
  }

  /**
   * A static wrapper around the constructor that takes the providers in the same order.
   */
  public static ProfileInteractorImpl_Factory create(
      Provider<ProfileMapper> profileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    return new ProfileInteractorImpl_Factory(
        profileMapperProvider,
        dbDeviceRepositoryProvider,
        dbProfileRepositoryProvider,
        dbDefProfileRepositoryProvider,
        cldProfileRepositoryProvider,
        sharedPrefRepositoryProvider,
        bleDeviceProvider);
  }

  /**
   * Lets callers build the interactor from already-resolved objects without the providers.
   * Arguments pass through in the order given.
   */
  public static ProfileInteractorImpl newInstance(
      ProfileMapper profileMapper,
      DbDeviceRepository dbDeviceRepository,
      DbProfileRepository dbProfileRepository,
      DbDefProfileRepository dbDefProfileRepository,
      CldProfileRepository cldProfileRepository,
      SharedPrefRepository sharedPrefRepository,
      BleDeviceProvider bleDeviceProvider) {
    return new ProfileInteractorImpl(
        profileMapper,
        dbDeviceRepository,
        dbProfileRepository,
        dbDefProfileRepository,
        cldProfileRepository,
        sharedPrefRepository,
        bleDeviceProvider);
  }
}
