/*
 * Supplies a GameAppInteractor, the widest object in this module set. It draws on nine
 * dependencies: two mappers for apps and one for game apps, the AppManager, database repositories
 * for game apps, support games and games, cloud repositories for support games and games, and a
 * SharedPrefRepository. get() resolves every provider in declaration order and hands the results
 * to GameModule.provideGameAppInteractor. The factory stores only the module and the providers, so
 * each call produces whatever the module builds from the current provider outputs.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository;
import com.daltanor.controller.data.common.GameAppMapper;
import com.daltanor.controller.data.database.repository.DbGameAppRepository;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.database.repository.DbSupportGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper;
import com.daltanor.controller.domain.interactor.GameAppInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Several parameters share similar types and names, such as DbSupportGameRepository next to
 * CldSupportGameRepository and DbGameRepository next to CldGameRepository. Each keeps a distinct
 * Java type, so a mix-up is caught at compile time rather than at run time.
 */
public final class GameModule_ProvideGameAppInteractorFactory implements Factory<GameAppInteractor> {
  private final GameModule module;

  private final Provider<AppMapper> appMapperProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<GameAppMapper> gameAppMapperProvider;

  private final Provider<DbGameAppRepository> dbGameAppRepositoryProvider;

  private final Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider;

  private final Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider;

  private final Provider<DbGameRepository> dbGameRepositoryProvider;

  private final Provider<CldGameRepository> cldGameRepositoryProvider;

  /**
   * SharedPrefRepository comes from the annabelle data package. It is the last dependency and is
   * resolved last in get().
   */
  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  /**
   * Only references are stored here. No provider is called, so building the factory costs nothing
   * until get() is invoked.
   */
  public GameModule_ProvideGameAppInteractorFactory(GameModule module,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider,
      Provider<GameAppMapper> gameAppMapperProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider,
      Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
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
  public GameAppInteractor get() {
    // Evaluation runs left to right, through the AppMapper, AppManager, GameAppMapper,
    // DbGameAppRepository, DbSupportGameRepository, CldSupportGameRepository, DbGameRepository,
    // CldGameRepository and SharedPrefRepository. For example, if the fifth provider throws, the
    // cloud support-game provider and every later one are never called.
    return provideGameAppInteractor(module, appMapperProvider.get(), appManagerProvider.get(), gameAppMapperProvider.get(), dbGameAppRepositoryProvider.get(), dbSupportGameRepositoryProvider.get(), cldSupportGameRepositoryProvider.get(), dbGameRepositoryProvider.get(), cldGameRepositoryProvider.get(), sharedPrefRepositoryProvider.get());
  }

  /**
   * The parameter order here mirrors the constructor exactly. If a dependency is added or
   * reordered, both signatures and the forwarding call below must change together.
   */
  public static GameModule_ProvideGameAppInteractorFactory create(GameModule module,
      Provider<AppMapper> appMapperProvider, Provider<AppManager> appManagerProvider,
      Provider<GameAppMapper> gameAppMapperProvider,
      Provider<DbGameAppRepository> dbGameAppRepositoryProvider,
      Provider<DbSupportGameRepository> dbSupportGameRepositoryProvider,
      Provider<CldSupportGameRepository> cldSupportGameRepositoryProvider,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    // Forwards all ten arguments to the constructor in the same order they were received.
    return new GameModule_ProvideGameAppInteractorFactory(module, appMapperProvider, appManagerProvider, gameAppMapperProvider, dbGameAppRepositoryProvider, dbSupportGameRepositoryProvider, cldSupportGameRepositoryProvider, dbGameRepositoryProvider, cldGameRepositoryProvider, sharedPrefRepositoryProvider);
  }

  /**
   * Static route for callers that already hold every dependency. Each parameter goes to the module
   * method in the same position, and the module instance is excluded from that list.
   */
  public static GameAppInteractor provideGameAppInteractor(GameModule instance, AppMapper mapper,
      AppManager appManager, GameAppMapper gameAppMapper, DbGameAppRepository dbGameAppRepository,
      DbSupportGameRepository dbSupportGameRepository,
      CldSupportGameRepository cldSupportGameRepository, DbGameRepository dbGameRepository,
      CldGameRepository cldGameRepository, SharedPrefRepository sharedPrefRepository) {
    // If the module returns null, this throws NullPointerException with the message below, so no
    // consumer is ever handed a null GameAppInteractor.
    return Preconditions.checkNotNull(instance.provideGameAppInteractor(mapper, appManager, gameAppMapper, dbGameAppRepository, dbSupportGameRepository, cldSupportGameRepository, dbGameRepository, cldGameRepository, sharedPrefRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
