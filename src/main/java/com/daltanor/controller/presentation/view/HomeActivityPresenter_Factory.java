/*
 * Builds HomeActivityPresenter by calling its constructor with five dependencies: a location
 * repository, two Bluetooth repositories, a BleDeviceProvider and a CoroutineContextProvider.
 * create stores the providers, and get resolves each of them on every call and hands the values to
 * newInstance, which does the construction. newInstance can also be called directly when the
 * arguments are already at hand. Unlike the module-based presenter factory, this path involves no
 * module method and no null check, since a constructor never returns null.
 */
package com.daltanor.controller.presentation.view;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  /**
   * Although it lacks the Provider suffix, this field wraps a BleDeviceProvider like the others
   * and is resolved in get.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public HomeActivityPresenter_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    // Each call creates a new presenter, with its arguments resolved in constructor order.
    return newInstance(locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static HomeActivityPresenter_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new HomeActivityPresenter_Factory(locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static HomeActivityPresenter newInstance(LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider contextProvider) {
    return new HomeActivityPresenter(locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
