/*
 * Assembles AppInteractorImpl from four providers: an AppMapper, an AppManager and the game-app
 * and support-game database repositories. The constructor and create only store the providers. get
 * resolves all four and passes them to newInstance, which is the single place the interactor's
 * constructor is called.
 */
package com.daltanor.controller.domain.interactor;

import com.daltanor.controller.data.database.repository.DbGameAppRepository;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInteractorImpl_Factory implements Factory<AppInteractorImpl> {
  /**
   * Each field holds one provider, one per constructor parameter of AppInteractorImpl, in that
   * parameter order.
   */
  private final Provider<AppMapper> appMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DbGameAppRepository> dbGameAppRepositoryProvider;

  private final Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider;

  public AppInteractorImpl_Factory(Provider<AppMapper> appMapperProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider) {
    // Only stores the references; no provider is called or checked for null here.
    this.appMapperProvider = appMapperProvider;
    this.appManagerProvider = appManagerProvider;
    this.dbGameAppRepositoryProvider = dbGameAppRepositoryProvider;
    this.dbSupportGameRepositoryProvider = dbSupportGameRepositoryProvider;
  }

  @Override
  public AppInteractorImpl get() {
    // Resolves the four providers in field order on each call and returns a new interactor. Any
    // provider that throws aborts the whole construction.
    return newInstance(appMapperProvider.get(), appManagerProvider.get(), dbGameAppRepositoryProvider.get(), dbSupportGameRepositoryProvider.get());
  }

  public static AppInteractorImpl_Factory create(Provider<AppMapper> appMapperProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider) {
    // Static wrapper around the constructor, taking the providers in the same order.
    return new AppInteractorImpl_Factory(appMapperProvider, appManagerProvider, dbGameAppRepositoryProvider, dbSupportGameRepositoryProvider);
  }

  public static AppInteractorImpl newInstance(AppMapper appMapper, AppManager appManager,
      DbGameAppRepository dbGameAppRepository,
      DbSupportGameRepository dbSupportGameRepository) {
    // The argument order here must match AppInteractorImpl's constructor. The four types are
    // distinct, so a swap shows up as a compile error.
    return new AppInteractorImpl(appMapper, appManager, dbGameAppRepository, dbSupportGameRepository);
  }
}
