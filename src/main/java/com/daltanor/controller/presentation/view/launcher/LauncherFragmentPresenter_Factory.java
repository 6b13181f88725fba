/*
 * Creates a LauncherFragmentPresenter from nine collaborators. These are the device and game-app
 * interactors; repositories for app ops, network, location, Bluetooth ACL and Bluetooth state; a
 * BleDeviceProvider; and a CoroutineContextProvider. The constructor stores one provider per
 * collaborator. get resolves all nine at call time and passes them by position to newInstance,
 * which calls the presenter constructor. Every get yields a fresh presenter, and whether the
 * collaborators are shared depends on the providers supplied.
 */
package com.daltanor.controller.presentation.view.launcher;

import com.daltanor.base.data.cloud.network.NetworkRepository;
import com.daltanor.base.data.common.repository.AppOpsManagerRepository;
import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.domain.interactor.GameAppInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherFragmentPresenter_Factory implements Factory<LauncherFragmentPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameAppInteractor> gameAppInteractorProvider;

  private final Provider<AppOpsManagerRepository> appOpsManagerRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  // Holds a Provider wrapping a BleDeviceProvider, not the BleDeviceProvider itself. The field
  // name lacks the Provider suffix the others have, but get still calls get on it like the rest.
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public LauncherFragmentPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<AppOpsManagerRepository> appOpsManagerRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameAppInteractorProvider = gameAppInteractorProvider;
    this.appOpsManagerRepositoryProvider = appOpsManagerRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LauncherFragmentPresenter get() {
    // All nine providers are resolved in argument order before the constructor runs. An exception
    // from any one of them skips the providers after it, and no presenter is built.
    return newInstance(deviceInteractorProvider.get(), gameAppInteractorProvider.get(), appOpsManagerRepositoryProvider.get(), networkRepositoryProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  // Same as the public constructor. Parameter order must stay aligned across the constructor,
  // create, get and newInstance. All nine types differ, so a mismatch shows up as a compile error
  // rather than silently swapping dependencies.
  public static LauncherFragmentPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<AppOpsManagerRepository> appOpsManagerRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new LauncherFragmentPresenter_Factory(deviceInteractorProvider, gameAppInteractorProvider, appOpsManagerRepositoryProvider, networkRepositoryProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  // Builds the presenter without providers, for callers that already hold all nine collaborators.
  public static LauncherFragmentPresenter newInstance(DeviceInteractor deviceInteractor,
      GameAppInteractor gameAppInteractor, AppOpsManagerRepository appOpsManagerRepository,
      NetworkRepository networkRepository, LocationRepository locationRepository,
      BtAclRepository btAclRepository, BtRepository btRepository,
      BleDeviceProvider bleDeviceProvider, CoroutineContextProvider contextProvider) {
    return new LauncherFragmentPresenter(deviceInteractor, gameAppInteractor, appOpsManagerRepository, networkRepository, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
