/*
 * Creates DiscoveryDetailPresenter instances through its constructor from five dependencies: a
 * DeviceInteractor, GameAppInteractor, AppManager, GameInteractor and CoroutineContextProvider.
 * The providers are held as given. get resolves each one at call time and forwards the results to
 * newInstance, whose argument order must match the presenter constructor. Each get yields a new
 * presenter, and the providers decide whether the dependencies behind it are shared or fresh.
 */
package com.daltanor.controller.presentation.view.discovery.detail;

import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.domain.interactor.GameAppInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoveryDetailPresenter_Factory implements Factory<DiscoveryDetailPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameAppInteractor> gameAppInteractorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public DiscoveryDetailPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameAppInteractorProvider = gameAppInteractorProvider;
    this.appManagerProvider = appManagerProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.contextProvider = contextProvider;
  }

  // Providers are read left to right, so an exception from an earlier provider stops the later
  // ones from being resolved and no presenter is built.
  @Override
  public DiscoveryDetailPresenter get() {
    return newInstance(deviceInteractorProvider.get(), gameAppInteractorProvider.get(), appManagerProvider.get(), gameInteractorProvider.get(), contextProvider.get());
  }

  public static DiscoveryDetailPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new DiscoveryDetailPresenter_Factory(deviceInteractorProvider, gameAppInteractorProvider, appManagerProvider, gameInteractorProvider, contextProvider);
  }

  // Static, so code that already holds the dependencies can build a presenter without any
  // providers. Adding a constructor parameter to the presenter means updating this signature, get,
  // create and the field list together.
  public static DiscoveryDetailPresenter newInstance(DeviceInteractor deviceInteractor,
      GameAppInteractor gameAppInteractor, AppManager appManager,
      GameInteractor gameInteractor, CoroutineContextProvider contextProvider) {
    return new DiscoveryDetailPresenter(deviceInteractor, gameAppInteractor, appManager, gameInteractor, contextProvider);
  }
}
