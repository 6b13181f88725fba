/*
 * Constructs ClassicActivityPresenter from eight dependencies: the profile, device and config
 * interactors, the location, Bluetooth ACL and Bluetooth repositories, a BLE device provider and a
 * coroutine context provider. Dependencies are stored as Providers and resolved only inside get(),
 * so creating the factory resolves nothing. get() passes the resolved values to newInstance, the
 * only code here that calls the presenter constructor. create gives wiring a static way to build
 * the factory.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassicActivityPresenter_Factory implements Factory<ClassicActivityPresenter> {
  /**
   * Field order mirrors the parameter lists of the constructor, create and newInstance. Adding or
   * removing a dependency means changing all four together and keeping the positions aligned.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ConfigInteractor> configInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  /**
   * This field is named after the BleDeviceProvider type, but like the other fields it holds a
   * Provider of that type.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ClassicActivityPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassicActivityPresenter get() {
    // Every call creates a new presenter. When this factory backs the Provider given to
    // ClassicActivity_MembersInjector, the DoubleCheck.lazy wrapper there is what limits creation
    // to once per activity.
    return newInstance(profileInteractorProvider.get(), deviceInteractorProvider.get(), configInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static ClassicActivityPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ConfigInteractor> configInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ClassicActivityPresenter_Factory(profileInteractorProvider, deviceInteractorProvider, configInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  /**
   * The BtRepository argument is called bluetoothDataSource but carries the btRepositoryProvider
   * value. Positions, not names, must line up with the presenter constructor.
   */
  public static ClassicActivityPresenter newInstance(ProfileInteractor profileInteractor,
      DeviceInteractor deviceInteractor, ConfigInteractor configInteractor,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository bluetoothDataSource, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider context) {
    return new ClassicActivityPresenter(profileInteractor, deviceInteractor, configInteractor, locationRepository, btAclRepository, bluetoothDataSource, bleDeviceProvider, context);
  }
}
