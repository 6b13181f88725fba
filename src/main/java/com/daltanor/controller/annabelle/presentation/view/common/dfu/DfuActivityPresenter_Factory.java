/*
 * Builds a fresh DfuActivityPresenter on each get from six dependencies: a DeviceInteractor plus
 * the location, BT ACL, BT repository, BLE device provider and coroutine context set that
 * BaseActivityPresenter_Factory also uses. The constructor and create only store Providers;
 * nothing is resolved until get, which fetches each one and passes it to newInstance.
 */
package com.daltanor.controller.annabelle.presentation.view.common.dfu;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the module-based factory in this package, this one calls the presenter constructor
 * directly, so neither the activity nor a ViewModelProvider.Factory takes part.
 */
public final class DfuActivityPresenter_Factory implements Factory<DfuActivityPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public DfuActivityPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DfuActivityPresenter get() {
    // Each call resolves all six providers and builds a new presenter, so repeated calls yield
    // distinct presenters, though the dependencies passed in may be shared when their providers
    // return the same objects.
    return newInstance(deviceInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static DfuActivityPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new DfuActivityPresenter_Factory(deviceInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  /**
   * newInstance lets code that already holds the six dependencies construct the presenter without
   * going through Providers.
   */
  public static DfuActivityPresenter newInstance(DeviceInteractor deviceInteractor,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider contextProvider) {
    return new DfuActivityPresenter(deviceInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
