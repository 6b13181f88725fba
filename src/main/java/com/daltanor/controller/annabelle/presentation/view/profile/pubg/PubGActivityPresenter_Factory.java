/*
 * Builds PubGActivityPresenter objects from nine dependencies, each held as a Provider: four
 * interactors, a LocationRepository, BtAclRepository, BtRepository, a BleDeviceProvider and a
 * CoroutineContextProvider. On get, every provider is queried once and the values are handed to
 * newInstance, which calls the presenter constructor. Nothing is cached, so each get yields a new
 * presenter. create is a static shortcut for the constructor, and newInstance serves callers that
 * already hold the dependencies.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg;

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

public final class PubGActivityPresenter_Factory implements Factory<PubGActivityPresenter> {
  /**
   * Fields hold providers, not resolved values, so building this factory creates no dependency;
   * each one is fetched only when get runs.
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

  public PubGActivityPresenter_Factory(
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
  public PubGActivityPresenter get() {
    // Java evaluates these arguments left to right, so gameProfileInteractorProvider is queried
    // first and contextProvider last. Each parameter has a distinct type, so a reordering mistake
    // fails to compile rather than silently swapping dependencies.
    return newInstance(gameProfileInteractorProvider.get(), deviceInteractorProvider.get(), profileInteractorProvider.get(), configInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static PubGActivityPresenter_Factory create(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Equivalent to calling the constructor, and it keeps the same argument order, so callers can
    // wire the factory without naming the class's constructor.
    return new PubGActivityPresenter_Factory(gameProfileInteractorProvider, deviceInteractorProvider, profileInteractorProvider, configInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static PubGActivityPresenter newInstance(GameProfileInteractor gameProfileInteractor,
      DeviceInteractor deviceInteractor, ProfileInteractor profileInteractor,
      ConfigInteractor configInteractor, LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider context) {
    // No argument is checked for null here, so a null dependency is passed straight into the
    // PubGActivityPresenter constructor, and each call builds a separate presenter.
    return new PubGActivityPresenter(gameProfileInteractor, deviceInteractor, profileInteractor, configInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, context);
  }
}
