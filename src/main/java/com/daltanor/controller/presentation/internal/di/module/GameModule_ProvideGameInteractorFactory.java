/*
 * Supplies GameInteractor instances to the dependency graph by handing four dependencies from
 * their providers to GameModule.provideGameInteractor. The graph builds the factory through create
 * and then calls get each time an interactor is needed. get pulls a value from every provider and
 * passes them through the static provideGameInteractor, which rejects a null result.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.data.cloud.repository.CldGameRepository;
import com.daltanor.controller.data.database.repository.DbGameRepository;
import com.daltanor.controller.data.system.apps.AppManager;
import com.daltanor.controller.domain.interactor.GameInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideGameInteractorFactory implements Factory<GameInteractor> {
  private final GameModule module;

  private final Provider<DbGameRepository> dbGameRepositoryProvider;

  private final Provider<CldGameRepository> cldGameRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  private final Provider<AppManager> appManagerProvider;

  public GameModule_ProvideGameInteractorFactory(
      GameModule module,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    this.module = module;
    this.dbGameRepositoryProvider = dbGameRepositoryProvider;
    this.cldGameRepositoryProvider = cldGameRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GameInteractor get() {
    // The providers are asked on every call, in parameter order: database, cloud, shared
    // preferences, then app manager. Nothing is cached here, so whether instances are reused
    // depends on the providers.
    return provideGameInteractor(module, dbGameRepositoryProvider.get(), cldGameRepositoryProvider.get(), sharedPrefRepositoryProvider.get(), appManagerProvider.get());
  }

  /**
   * Only stores the references; no provider is called until get runs.
   */
  public static GameModule_ProvideGameInteractorFactory create(GameModule module,
      Provider<DbGameRepository> dbGameRepositoryProvider,
      Provider<CldGameRepository> cldGameRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameModule_ProvideGameInteractorFactory(module, dbGameRepositoryProvider, cldGameRepositoryProvider, sharedPrefRepositoryProvider, appManagerProvider);
  }

  public static GameInteractor provideGameInteractor(GameModule module,
      DbGameRepository dbGameRepository, CldGameRepository cldGameRepository,
      SharedPrefRepository sharedPrefRepository, AppManager appManager) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(module.provideGameInteractor(dbGameRepository, cldGameRepository, sharedPrefRepository, appManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
