/*
 * Constructs a GenreDetailPresenter from a DeviceInteractor, GameInteractor, GameAppInteractor and
 * CoroutineContextProvider. Construction is split in two: get resolves the four held providers,
 * and newInstance calls the presenter constructor, so code that already has the values can skip
 * the providers. Unlike the discovery detail presenter factory there is no AppManager, and
 * GameInteractor comes second rather than fourth. The argument order in get, create and
 * newInstance must follow this presenter's own constructor.
 */
package com.daltanor.controller.presentation.view.discovery.genre;

import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;
import com.daltanor.controller.domain.interactor.GameAppInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenreDetailPresenter_Factory implements Factory<GenreDetailPresenter> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<GameAppInteractor> gameAppInteractorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public GenreDetailPresenter_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.gameAppInteractorProvider = gameAppInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenreDetailPresenter get() {
    // A new presenter is returned on every call; nothing is cached in this class.
    return newInstance(deviceInteractorProvider.get(), gameInteractorProvider.get(), gameAppInteractorProvider.get(), contextProvider.get());
  }

  public static GenreDetailPresenter_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new GenreDetailPresenter_Factory(deviceInteractorProvider, gameInteractorProvider, gameAppInteractorProvider, contextProvider);
  }

  public static GenreDetailPresenter newInstance(DeviceInteractor deviceInteractor,
      GameInteractor gameInteractor, GameAppInteractor gameAppInteractor,
      CoroutineContextProvider contextProvider) {
    return new GenreDetailPresenter(deviceInteractor, gameInteractor, gameAppInteractor, contextProvider);
  }
}
