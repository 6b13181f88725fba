/*
 * Builds UserProfileActivityPresenter objects through constructor injection from seven
 * dependencies: DeviceInteractor, ProfileInteractor, LocationRepository, BtAclRepository,
 * BtRepository, BleDeviceProvider and CoroutineContextProvider. The constructor only stores the
 * seven providers. get() resolves each provider and passes the results to newInstance, which calls
 * the presenter constructor in the same argument order. create is a static equivalent of the
 * constructor. Because newInstance always calls new, every get() returns a separate presenter
 * object.
 */
package com.daltanor.controller.presentation.view.account.profile;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileActivityPresenter_Factory implements Factory<UserProfileActivityPresenter> {
  /**
   * The fields hold providers rather than values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public UserProfileActivityPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileActivityPresenter get() {
    // Each provider is called once, left to right in constructor-argument order. If any provider
    // throws, the presenter constructor is never reached.
    return newInstance(deviceInteractorProvider.get(), profileInteractorProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static UserProfileActivityPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Does nothing more than the public constructor. It gives callers a static way to build the
    // factory from the same seven providers.
    return new UserProfileActivityPresenter_Factory(deviceInteractorProvider, profileInteractorProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static UserProfileActivityPresenter newInstance(DeviceInteractor deviceInteractor,
      ProfileInteractor profileInteractor, LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider contextProvider) {
    // The argument order matches the UserProfileActivityPresenter constructor. A change to that
    // constructor's signature must be matched here, in get(), in create and in the fields.
    return new UserProfileActivityPresenter(deviceInteractor, profileInteractor, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
