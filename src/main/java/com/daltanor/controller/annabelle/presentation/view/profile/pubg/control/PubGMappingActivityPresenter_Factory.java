/*
 * Builds PubGMappingActivityPresenter objects from nine providers: the game profile, device,
 * profile and config interactors, a LocationRepository, BtAclRepository, BtRepository, a
 * BleDeviceProvider and a CoroutineContextProvider. get resolves all nine once per call and passes
 * them in fixed order to newInstance, which invokes the presenter constructor. Because nothing is
 * memoized, each get creates a separate presenter. create mirrors the constructor for callers
 * holding providers, and newInstance serves callers holding plain values.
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

public final class PubGMappingActivityPresenter_Factory implements Factory<PubGMappingActivityPresenter> {
  /**
   * Providers are stored unresolved, so constructing this factory creates none of the
   * dependencies; they are fetched only inside get.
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

  public PubGMappingActivityPresenter_Factory(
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
  public PubGMappingActivityPresenter get() {
    // Arguments are evaluated left to right, so gameProfileInteractorProvider is queried first and
    // contextProvider last. Each parameter type is distinct, so misordering these would fail to
    // compile rather than pass the wrong object.
    return newInstance(gameProfileInteractorProvider.get(), deviceInteractorProvider.get(), profileInteractorProvider.get(), configInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static PubGMappingActivityPresenter_Factory create(
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Same as the constructor, with identical argument order; it gives wiring code a static way to
    // build the factory.
    return new PubGMappingActivityPresenter_Factory(gameProfileInteractorProvider, deviceInteractorProvider, profileInteractorProvider, configInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static PubGMappingActivityPresenter newInstance(
      GameProfileInteractor gameProfileInteractor, DeviceInteractor deviceInteractor,
      ProfileInteractor profileInteractor, ConfigInteractor configInteractor,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider context) {
    // Performs no null checks, so any null dependency goes straight into the
    // PubGMappingActivityPresenter constructor, and each call yields a fresh presenter.
    return new PubGMappingActivityPresenter(gameProfileInteractor, deviceInteractor, profileInteractor, configInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, context);
  }
}
