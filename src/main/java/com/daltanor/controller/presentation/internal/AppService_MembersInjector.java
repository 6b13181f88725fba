/*
 * Sets three interactor fields on an existing AppService, taking a fresh value from each Provider
 * at injection time. injectMembers calls the three static helpers in a fixed order: device, then
 * game-app, then game. Each helper is a plain field assignment, so those AppService fields must be
 * reachable from this package. The helpers can also be called on their own to set one field
 * without going through the providers.
 */
package com.daltanor.controller.presentation.internal;

import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.domain.interactor.GameAppInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppService_MembersInjector implements MembersInjector<AppService> {
  /**
   * The providers are stored, not their values, so each injectMembers call asks them again;
   * whether that returns the same object each time depends on how each provider is scoped.
   */
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameAppInteractor> gameAppInteractorProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  public AppService_MembersInjector(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameAppInteractorProvider = gameAppInteractorProvider;
    this.gameInteractorProvider = gameInteractorProvider;
  }

  public static MembersInjector<AppService> create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider) {
    return new AppService_MembersInjector(deviceInteractorProvider, gameAppInteractorProvider, gameInteractorProvider);
  }

  @Override
  public void injectMembers(AppService instance) {
    // If a provider throws here, the fields after it stay unset, because the assignments run one
    // after another.
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
    injectGameAppInteractor(instance, gameAppInteractorProvider.get());
    injectGameInteractor(instance, gameInteractorProvider.get());
  }

  public static void injectDeviceInteractor(AppService instance,
      DeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectGameAppInteractor(AppService instance,
      GameAppInteractor gameAppInteractor) {
    instance.gameAppInteractor = gameAppInteractor;
  }

  public static void injectGameInteractor(AppService instance, GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }
}
