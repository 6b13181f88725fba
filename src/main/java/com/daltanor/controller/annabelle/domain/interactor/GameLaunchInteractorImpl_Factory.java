/*
 * Supplies GameLaunchInteractorImpl objects to Dagger. The constructor only stores a Provider for
 * the database game-launch repository and one for shared preferences. get() resolves both and
 * passes them to the static newInstance, which calls the interactor's constructor.
 */
package com.daltanor.controller.annabelle.domain.interactor;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameLaunchInteractorImpl_Factory implements Factory<GameLaunchInteractorImpl> {
  private final Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  public GameLaunchInteractorImpl_Factory(
      Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.dbGameLaunchRepositoryProvider = dbGameLaunchRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public GameLaunchInteractorImpl get() {
    // Nothing is cached, so each get() builds a new interactor. The database repository is
    // resolved before the shared-preference repository.
    return newInstance(dbGameLaunchRepositoryProvider.get(), sharedPrefRepositoryProvider.get());
  }

  /**
   * create is only a static wrapper around the public constructor, so the two ways of building the
   * factory give the same result.
   */
  public static GameLaunchInteractorImpl_Factory create(
      Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    return new GameLaunchInteractorImpl_Factory(
        dbGameLaunchRepositoryProvider, sharedPrefRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the interactor without going through
   * providers.
   */
  public static GameLaunchInteractorImpl newInstance(
      DbGameLaunchRepository dbGameLaunchRepository,
      SharedPrefRepository sharedPrefRepository) {
    return new GameLaunchInteractorImpl(dbGameLaunchRepository, sharedPrefRepository);
  }
}
