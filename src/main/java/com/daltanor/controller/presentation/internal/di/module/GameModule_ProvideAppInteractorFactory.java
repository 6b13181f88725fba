/*
 * Supplies an AppInteractor by combining four dependencies: an AppMapper, an AppManager, a
 * DbGameAppRepository and a DbSupportGameRepository. get() resolves each provider in that order
 * and passes the results to GameModule.provideAppInteractor. The static create method builds the
 * factory from providers. The static provideAppInteractor takes finished objects and applies the
 * non-null rule.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.data.database.repository.DbGameAppRepository;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;
import com.daltanor.controller.domain.interactor.AppInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and four providers, with no mutable state, so a single instance can serve
 * repeated get() calls.
 */
public final class GameModule_ProvideAppInteractorFactory implements Factory<AppInteractor> {
  private final GameModule module;

  private final Provider<AppMapper> appMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DbGameAppRepository> dbGameAppRepositoryProvider;

  private final Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider;

  /**
   * Providers are stored but not called, so construction of the factory never triggers
   * construction of any dependency.
   */
  public GameModule_ProvideAppInteractorFactory(GameModule module,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider) {
    this.module = module;
    this.appMapperProvider = appMapperProvider;
    this.appManagerProvider = appManagerProvider;
    this.dbGameAppRepositoryProvider = dbGameAppRepositoryProvider;
    this.dbSupportGameRepositoryProvider = dbSupportGameRepositoryProvider;
  }

  @Override
  public AppInteractor get() {
    // Arguments are evaluated left to right: mapper, AppManager, game-app repository, then
    // support-game repository. An exception from an earlier provider prevents the later providers
    // from being called.
    return provideAppInteractor(module, appMapperProvider.get(), appManagerProvider.get(), dbGameAppRepositoryProvider.get(), dbSupportGameRepositoryProvider.get());
  }

  /**
   * The argument order must match the constructor. The two repository providers are distinct
   * types, so swapping them would not compile.
   */
  public static GameModule_ProvideAppInteractorFactory create(GameModule module,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider) {
    return new GameModule_ProvideAppInteractorFactory(module, appMapperProvider, appManagerProvider, dbGameAppRepositoryProvider, dbSupportGameRepositoryProvider);
  }

  /**
   * This static route lets a component pass already-built objects straight to the module while
   * still applying the null check.
   */
  public static AppInteractor provideAppInteractor(GameModule instance, AppMapper mapper,
      AppManager appManager, DbGameAppRepository dbGameAppRepository,
      DbSupportGameRepository dbSupportGameRepository) {
    // A null AppInteractor from the module throws NullPointerException with the message below
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideAppInteractor(mapper, appManager, dbGameAppRepository, dbSupportGameRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
