/*
 * Builds DiscoveryFragmentPresenter objects through constructor injection from seven dependencies:
 * DeviceInteractor, GameInteractor, LocationRepository, BtAclRepository, BtRepository,
 * BleDeviceProvider and CoroutineContextProvider. The constructor only stores the providers. get()
 * resolves each provider and forwards the values to newInstance, which calls the presenter
 * constructor in the same order. create is a static equivalent of the constructor. Since
 * newInstance always uses new, every get() call yields a separate presenter object.
 */
package com.daltanor.controller.presentation.view.discovery;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryFragmentPresenter_Factory implements Factory<DiscoveryFragmentPresenter> {
  /**
   * The dependencies are kept as providers, so nothing is resolved until get() is called. Building
   * the factory therefore never touches the repositories or interactors.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public DiscoveryFragmentPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiscoveryFragmentPresenter get() {
    // Each provider is called exactly once, left to right in constructor-argument order. If any
    // provider throws, the presenter constructor is never reached.
    return newInstance(deviceInteractorProvider.get(), gameInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static DiscoveryFragmentPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Does nothing more than the public constructor. It gives callers a static way to build the
    // factory from the same seven providers.
    return new DiscoveryFragmentPresenter_Factory(deviceInteractorProvider, gameInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static DiscoveryFragmentPresenter newInstance(DeviceInteractor deviceInteractor,
      GameInteractor gameInteractor, LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository btRepository,
      BleDeviceProvider bleDeviceProvider, CoroutineContextProvider contextProvider) {
    // The argument order matches the DiscoveryFragmentPresenter constructor. A change to that
    // signature must be matched here, in get(), in create and in the fields.
    return new DiscoveryFragmentPresenter(deviceInteractor, gameInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
