/*
 * Supplies a GameLaunchInteractor that the module builds from a DbGameLaunchRepository and a
 * SharedPrefRepository. Both are types that AnnabelleDbModule provides in this package. get()
 * resolves both providers on every call and passes them to the static helper, which also works
 * with ready instances and rejects a null result. No instance is kept here, so reuse depends on
 * how the providers and module are scoped.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository;
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideGameLaunchInteractorFactory implements Factory<GameLaunchInteractor> {
  private final AnnabelleModule module;

  private final Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  public AnnabelleModule_ProvideGameLaunchInteractorFactory(AnnabelleModule module,
      Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
    this.dbGameLaunchRepositoryProvider = dbGameLaunchRepositoryProvider;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public GameLaunchInteractor get() {
    // Resolves the game launch repository first and the shared preference repository second; a
    // failure in the first stops the second from being requested.
    return provideGameLaunchInteractor(module, dbGameLaunchRepositoryProvider.get(), sharedPrefRepositoryProvider.get());
  }

  public static AnnabelleModule_ProvideGameLaunchInteractorFactory create(AnnabelleModule module,
      Provider<DbGameLaunchRepository> dbGameLaunchRepositoryProvider,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    return new AnnabelleModule_ProvideGameLaunchInteractorFactory(module, dbGameLaunchRepositoryProvider, sharedPrefRepositoryProvider);
  }

  public static GameLaunchInteractor provideGameLaunchInteractor(AnnabelleModule instance,
      DbGameLaunchRepository dbGameLaunchRepository, SharedPrefRepository sharedPrefRepository) {
    // A null interactor from the module becomes a NullPointerException with this message rather
    // than reaching an injection site.
    return Preconditions.checkNotNull(instance.provideGameLaunchInteractor(dbGameLaunchRepository, sharedPrefRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
