/*
 * Fills three fields of a GameDataService with a GameAppInteractor, a GameInteractor and a
 * NetworkRepository. injectMembers pulls one value from each provider and assigns it through the
 * matching static setter. Those setters can also be called on their own to set a single field. The
 * fields are written directly from this class, so they must stay visible within the package.
 */
package com.daltanor.controller.presentation.service;

import com.daltanor.base.data.cloud.network.NetworkRepository;
import com.daltanor.controller.domain.interactor.GameAppInteractor;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDataService_MembersInjector implements MembersInjector<GameDataService> {
  private final Provider<GameAppInteractor> gameAppInteractorProvider;

  private final Provider<GameInteractor> gameInteractorProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public GameDataService_MembersInjector(Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.gameAppInteractorProvider = gameAppInteractorProvider;
    this.gameInteractorProvider = gameInteractorProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public void injectMembers(GameDataService instance) {
    // The fields are assigned in a fixed order, with a fresh get on each provider. If a provider
    // throws, the fields after it stay unset.
    injectGameAppInteractor(instance, this.gameAppInteractorProvider.get());
    injectGameInteractor(instance, this.gameInteractorProvider.get());
    injectNetworkRepository(instance, this.networkRepositoryProvider.get());
  }

  public static MembersInjector<GameDataService> create(
      Provider<GameAppInteractor> gameAppInteractorProvider,
      Provider<GameInteractor> gameInteractorProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new GameDataService_MembersInjector(gameAppInteractorProvider, gameInteractorProvider, networkRepositoryProvider);
  }

  public static void injectGameAppInteractor(GameDataService instance,
      GameAppInteractor gameAppInteractor) {
    // Overwrites any earlier value without a null check, so a null argument is stored as it is.
    instance.gameAppInteractor = gameAppInteractor;
  }

  public static void injectGameInteractor(GameDataService instance,
      GameInteractor gameInteractor) {
    instance.gameInteractor = gameInteractor;
  }

  public static void injectNetworkRepository(GameDataService instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
