/*
 * Builds MainActivityPresenter through its constructor from seven dependencies: two domain
 * interactors, the location, Bluetooth ACL and Bluetooth repositories, a BLE device provider and a
 * coroutine context provider. Each dependency is held as a Provider and resolved only when get()
 * runs, so constructing the factory touches none of them. get() resolves all seven and passes them
 * to newInstance, the one place that calls the presenter constructor. create is the static entry
 * point that component wiring uses to build the factory.
 */
package com.daltanor.controller.annabelle.presentation.view.main;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameProfileInteractor> gameProfileInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  /**
   * This field is named after the BleDeviceProvider type, unlike its siblings, but it still holds
   * a Provider of that type rather than the type itself.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public MainActivityPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameProfileInteractorProvider = gameProfileInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Providers are resolved in constructor-argument order, and every call builds a new presenter.
    // Reuse across calls, if any, comes from the caller wrapping this factory, for example in a
    // DoubleCheck lazy.
    return newInstance(deviceInteractorProvider.get(), gameProfileInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static MainActivityPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameProfileInteractor> gameProfileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new MainActivityPresenter_Factory(deviceInteractorProvider, gameProfileInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  /**
   * Argument positions must match the presenter constructor exactly. The BtRepository parameter is
   * called bluetoothDataSource here but receives the value from btRepositoryProvider.
   */
  public static MainActivityPresenter newInstance(DeviceInteractor deviceInteractor,
      GameProfileInteractor gameProfileInteractor, LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository bluetoothDataSource,
      BleDeviceProvider bleDeviceProvider, CoroutineContextProvider context) {
    return new MainActivityPresenter(deviceInteractor, gameProfileInteractor, locationRepository, btAclRepository, bluetoothDataSource, bleDeviceProvider, context);
  }
}
