/*
 * Provides GameInteractorImpl from four providers: the database game repository, the cloud game
 * repository, the shared-preference repository and the AppManager. They are stored when the
 * factory is made and resolved only when get is called. get then passes the four results to
 * newInstance in constructor order.
 */
package com.daltanor.controller.domain.interactor;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameInteractorImpl_Factory implements Factory<GameInteractorImpl> {
  private final Provider<DbGameRepository> dbGameRepositoryProvider;

  private final Provider<CldGameRepository> cldGameRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps only the references. A null provider is accepted here and fails later, in get.
   */
  public GameInteractorImpl_Factory(Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.dbGameRepositoryProvider = dbGameRepositoryProvider;
    this.cldGameRepositoryProvider = cldGameRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GameInteractorImpl get() {
    // Resolves the database repository, the cloud repository, the shared-preference repository and
    // then the AppManager on each call, returning a new interactor every time.
    return newInstance(dbGameRepositoryProvider.get(), cldGameRepositoryProvider.get(), sharedPrefRepositoryProvider.get(), appManagerProvider.get());
  }

  public static GameInteractorImpl_Factory create(
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    // Static wrapper around the constructor with the same parameter order.
    return new GameInteractorImpl_Factory(dbGameRepositoryProvider, cldGameRepositoryProvider, sharedPrefRepositoryProvider, appManagerProvider);
  }

  public static GameInteractorImpl newInstance(DbGameRepository dbGameRepository,
      CldGameRepository cldGameRepository, SharedPrefRepository sharedPrefRepository,
      AppManager appManager) {
    // Single place where GameInteractorImpl is constructed. The argument order must match its
    // constructor, and the four types are distinct, so a swap will not compile.
    return new GameInteractorImpl(dbGameRepository, cldGameRepository, sharedPrefRepository, appManager);
  }
}
