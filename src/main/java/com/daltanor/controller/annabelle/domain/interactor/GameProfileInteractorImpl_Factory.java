/*
 * Supplies GameProfileInteractorImpl objects to Dagger from eight dependencies: two mappers, three
 * database repositories, a cloud profile repository, shared preferences and a BLE device provider.
 * The constructor and create only store the eight Providers and resolve none of them. Each get()
 * resolves all eight in field order and passes them to newInstance, which forwards them
 * positionally to the interactor's constructor.
 */
package com.daltanor.controller.annabelle.domain.interactor;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository;
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameProfileInteractorImpl_Factory implements Factory<GameProfileInteractorImpl> {
  private final Provider<GameProfileMapper> gameProfileMapperProvider;

  private final Provider<DbDeviceRepository> dbDeviceRepositoryProvider;

  private final Provider<DbProfileRepository> dbProfileRepositoryProvider;

  private final Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider;

  private final Provider<CldProfileRepository> cldProfileRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix, but it still holds a Provider
   * wrapping a BleDeviceProvider. Calling get() on it yields the BleDeviceProvider that the
   * interactor receives.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  /**
   * Keeping providers instead of resolved values defers building each repository until an
   * interactor is requested. Whether those repositories are shared between interactors depends on
   * the providers' scopes.
   */
  public GameProfileInteractorImpl_Factory(
      Provider<GameProfileMapper> gameProfileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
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
  public GameProfileInteractorImpl get() {
    // The provider calls follow the constructor's parameter order: GameProfileMapper first,
    // ProfileMapper seventh, BleDeviceProvider last. Adding or reordering a dependency means
    // changing this call, newInstance and the constructor together. If any provider throws, no
    // interactor is built. A new interactor is created on every call, because nothing is cached
    // here.
    return newInstance(
        gameProfileMapperProvider.get(),
        dbDeviceRepositoryProvider.get(),
        dbProfileRepositoryProvider.get(),
        dbDefProfileRepositoryProvider.get(),
        cldProfileRepositoryProvider.get(),
        sharedPrefRepositoryProvider.get(),
        profileMapperProvider.get(),
        bleDeviceProvider.get());
  }

  /**
   * This static entry point gives the same factory as calling the constructor directly, with the
   * arguments in the same order.
   */
  public static GameProfileInteractorImpl_Factory create(
      Provider<GameProfileMapper> gameProfileMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<DbProfileRepository> dbProfileRepositoryProvider,
      Provider<DbDefProfileRepository> dbDefProfileRepositoryProvider,
      Provider<CldProfileRepository> cldProfileRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<ProfileMapper> profileMapperProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    return new GameProfileInteractorImpl_Factory(
        gameProfileMapperProvider,
        dbDeviceRepositoryProvider,
        dbProfileRepositoryProvider,
        dbDefProfileRepositoryProvider,
        cldProfileRepositoryProvider,
        sharedPrefRepositoryProvider,
        profileMapperProvider,
        bleDeviceProvider);
  }

  /**
   * Builds the interactor straight from already-resolved objects and bypasses the providers. The
   * eight parameters go to the constructor in the order received.
   */
  public static GameProfileInteractorImpl newInstance(
      GameProfileMapper gameProfileMapper,
      DbDeviceRepository dbDeviceRepository,
      DbProfileRepository dbProfileRepository,
      DbDefProfileRepository dbDefProfileRepository,
      CldProfileRepository cldProfileRepository,
      SharedPrefRepository sharedPrefRepository,
      ProfileMapper profileMapper,
      BleDeviceProvider bleDeviceProvider) {
    return new GameProfileInteractorImpl(
        gameProfileMapper,
        dbDeviceRepository,
        dbProfileRepository,
        dbDefProfileRepository,
        cldProfileRepository,
        sharedPrefRepository,
        profileMapper,
        bleDeviceProvider);
  }
}
