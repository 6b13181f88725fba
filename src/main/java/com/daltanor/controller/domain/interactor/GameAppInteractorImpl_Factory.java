/*
 * Builds GameAppInteractorImpl, the interactor in this document with the most dependencies. It
 * draws on the system app manager and mapper, a GameAppMapper, three database repositories, two
 * repositories from the cloud package and a shared-preference repository. The constructor and
 * create only keep the nine providers. get resolves all nine, in the order the fields are
 * declared, and passes them to newInstance, which calls the interactor's constructor. Adding a
 * dependency means changing the field list, both constructors, create, get and newInstance
 * together.
 */
package com.daltanor.controller.domain.interactor;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository;
import com.daltanor.controller.data.common.GameAppMapper;
import com.daltanor.controller.data.database.repository.DbGameAppRepository;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAppInteractorImpl_Factory implements Factory<GameAppInteractorImpl> {
  /**
   * Nine provider fields follow, one per constructor parameter of GameAppInteractorImpl, declared
   * in the same order as those parameters.
   */
  private final Provider<AppMapper> appMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<GameAppMapper> gameAppMapperProvider;

  private final Provider<DbGameAppRepository> dbGameAppRepositoryProvider;

  private final Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider;

  /**
   * Cloud support-game repository; it sits between the two database support-game and game
   * repository providers in parameter order.
   */
  private final Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider;

  private final Provider<DbGameRepository> dbGameRepositoryProvider;

  private final Provider<CldGameRepository> cldGameRepositoryProvider;

  /**
   * Last parameter everywhere below; it comes from the annabelle common repository package, unlike
   * the other repositories.
   */
  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  /**
   * Stores the nine providers as given. Nothing is resolved and nothing is null-checked until get
   * runs.
   */
  public GameAppInteractorImpl_Factory(Provider<AppMapper> appMapperProvider,
      Provider<AppManager> appManagerProvider, Provider<GameAppMapper> gameAppMapperProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider,
      Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.appMapperProvider = appMapperProvider;
    this.appManagerProvider = appManagerProvider;
    this.gameAppMapperProvider = gameAppMapperProvider;
    this.dbGameAppRepositoryProvider = dbGameAppRepositoryProvider;
    this.dbSupportGameRepositoryProvider = dbSupportGameRepositoryProvider;
    this.cldSupportGameRepositoryProvider = cldSupportGameRepositoryProvider;
    this.dbGameRepositoryProvider = dbGameRepositoryProvider;
    this.cldGameRepositoryProvider = cldGameRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public GameAppInteractorImpl get() {
    // A single call performs nine provider lookups, left to right in field order, and builds a new
    // interactor from their results. If a provider throws partway, the lookups already done are
    // discarded and nothing is returned. The argument order must match newInstance exactly.
    return newInstance(appMapperProvider.get(), appManagerProvider.get(), gameAppMapperProvider.get(), dbGameAppRepositoryProvider.get(), dbSupportGameRepositoryProvider.get(), cldSupportGameRepositoryProvider.get(), dbGameRepositoryProvider.get(), cldGameRepositoryProvider.get(), sharedPrefRepositoryProvider.get());
  }

  public static GameAppInteractorImpl_Factory create(Provider<AppMapper> appMapperProvider,
      Provider<AppManager> appManagerProvider, Provider<GameAppMapper> gameAppMapperProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider,
      Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    // Static form of the constructor; it forwards the providers unchanged and in the same order.
    return new GameAppInteractorImpl_Factory(appMapperProvider, appManagerProvider, gameAppMapperProvider, dbGameAppRepositoryProvider, dbSupportGameRepositoryProvider, cldSupportGameRepositoryProvider, dbGameRepositoryProvider, cldGameRepositoryProvider, sharedPrefRepositoryProvider);
  }

  public static GameAppInteractorImpl newInstance(AppMapper appMapper, AppManager appManager,
      GameAppMapper gameAppMapper, DbGameAppRepository dbGameAppRepository,
      DbSupportGameRepository dbSupportGameRepository,
      CldSupportGameRepository cldSupportGameRepository, DbGameRepository dbGameRepository,
      CldGameRepository cldGameRepository, SharedPrefRepository sharedPrefRepository) {
    // Builds the interactor from objects already in hand, without providers. All nine parameter
    // types differ, so a misordered argument will not compile.
    return new GameAppInteractorImpl(appMapper, appManager, gameAppMapper, dbGameAppRepository, dbSupportGameRepository, cldSupportGameRepository, dbGameRepository, cldGameRepository, sharedPrefRepository);
  }
}
