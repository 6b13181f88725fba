/*
 * Creates a LaunchOptionActivityPresenter from nine dependencies: three interactors for game
 * launch, profile and device, a game-overlay repository, a location repository, two Bluetooth
 * repositories, a BLE device provider and a coroutine context provider. The constructor and create
 * only store Providers. get() resolves each one and passes the results to newInstance, which calls
 * the presenter constructor. Nothing is cached, so each get() yields a new presenter and asks all
 * nine Providers again.
 */
package com.daltanor.controller.annabelle.presentation.view.launch_option;

import com.daltanor.base.data.common.repository.LocationRepository;
import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtAclRepository;
import com.daltanor.ble.BtRepository;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepository;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractor;
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchOptionActivityPresenter_Factory implements Factory<LaunchOptionActivityPresenter> {
  private final Provider<GameLaunchInteractor> gameLaunchInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameOverlayUtilsRepository> gameOverlayUtilsRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BtAclRepository> btAclRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  /**
   * Unlike its siblings this field has no Provider suffix, but it still holds a Provider; its
   * get() returns the BleDeviceProvider instance itself.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Every parameter has a distinct type, so handing the Providers over in the wrong order fails to
   * compile rather than wiring a dependency into the wrong slot.
   */
  public LaunchOptionActivityPresenter_Factory(
      Provider<GameLaunchInteractor> gameLaunchInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameOverlayUtilsRepository> gameOverlayUtilsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.gameLaunchInteractorProvider = gameLaunchInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameOverlayUtilsRepositoryProvider = gameOverlayUtilsRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.btAclRepositoryProvider = btAclRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchOptionActivityPresenter get() {
    // Java evaluates these nine get() calls left to right; if one throws, for example the
    // BtRepository Provider, the BleDeviceProvider and context Providers are never asked and no
    // presenter is built.
    return newInstance(gameLaunchInteractorProvider.get(), profileInteractorProvider.get(), deviceInteractorProvider.get(), gameOverlayUtilsRepositoryProvider.get(), locationRepositoryProvider.get(), btAclRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get(), contextProvider.get());
  }

  public static LaunchOptionActivityPresenter_Factory create(
      Provider<GameLaunchInteractor> gameLaunchInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameOverlayUtilsRepository> gameOverlayUtilsRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BtAclRepository> btAclRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BleDeviceProvider> bleDeviceProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // No Provider is resolved here; dependencies are fetched only when get() runs.
    return new LaunchOptionActivityPresenter_Factory(gameLaunchInteractorProvider, profileInteractorProvider, deviceInteractorProvider, gameOverlayUtilsRepositoryProvider, locationRepositoryProvider, btAclRepositoryProvider, btRepositoryProvider, bleDeviceProvider, contextProvider);
  }

  public static LaunchOptionActivityPresenter newInstance(
      GameLaunchInteractor gameLaunchInteractor, ProfileInteractor profileInteractor,
      DeviceInteractor deviceInteractor, GameOverlayUtilsRepository gameOverlayUtilsRepository,
      LocationRepository locationRepository, BtAclRepository btAclRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider,
      CoroutineContextProvider contextProvider) {
    // Also callable with objects already in hand, bypassing Providers; the arguments go to the
    // constructor in the same order, with no null checks.
    return new LaunchOptionActivityPresenter(gameLaunchInteractor, profileInteractor, deviceInteractor, gameOverlayUtilsRepository, locationRepository, btAclRepository, btRepository, bleDeviceProvider, contextProvider);
  }
}
