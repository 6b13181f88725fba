/*
 * Builds PubgCustomFragmentPresenter objects from nine providers: the game profile, device,
 * profile and config interactors, a LocationRepository, BtAclRepository, BtRepository, a
 * BleDeviceProvider and a CoroutineContextProvider. get resolves each provider once and hands the
 * values in fixed order to newInstance, which calls the presenter constructor. No instance is
 * kept, so each get returns a new presenter. create wraps the constructor for callers with
 * providers, and newInstance lets callers with resolved values skip the providers.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubgCustomFragmentPresenter_Factory implements Factory<PubgCustomFragmentPresenter> {
  /**
   * Held as providers so no dependency is created when the factory is built; each is fetched only
   * when get runs.
   */
  private final Provider<GameProfileInteractor> gameProfileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public PubgCustomFragmentPresenter_Factory(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.gameProfileInteractorProvider = gameProfileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PubgCustomFragmentPresenter get() {
    // Java evaluates these arguments left to right, so gameProfileInteractorProvider is queried
    // first and contextProvider last. All parameter types differ, so a wrong order would fail to
    // compile rather than swap two dependencies.
    return newInstance(gameProfileInteractorProvider.get(), deviceInteractorProvider.get(), profileInteractorProvider.get(), configInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static PubgCustomFragmentPresenter_Factory create(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Equivalent to the constructor with the same argument order, giving wiring code a static way
    // to obtain this factory.
    return new PubgCustomFragmentPresenter_Factory(gameProfileInteractorProvider, deviceInteractorProvider, profileInteractorProvider, configInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static PubgCustomFragmentPresenter newInstance(
      GameProfileInteractor gameProfileInteractor, DeviceInteractor deviceInteractor,
      ProfileInteractor profileInteractor, ConfigInteractor configInteractor,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider context) {
    // Nothing here checks for null, so a null dependency reaches the PubgCustomFragmentPresenter
    // constructor unchanged, and every call constructs a separate presenter.
    return new PubgCustomFragmentPresenter(gameProfileInteractor, deviceInteractor, profileInteractor, configInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, context);
  }
}
