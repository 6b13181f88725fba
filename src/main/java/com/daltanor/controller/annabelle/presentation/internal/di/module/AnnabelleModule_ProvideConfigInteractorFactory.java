/*
 * Supplies a ConfigInteractor by passing a SharedPrefRepository from its provider to the module's
 * provideConfigInteractor method. A null result is rejected. The repository is the same type that
 * AnnabelleDbModule builds from a Context. This factory caches nothing, so each get() resolves the
 * repository again and asks the module for a new result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideConfigInteractorFactory implements Factory<ConfigInteractor> {
  private final AnnabelleModule module;

  private final Provider<SharedPrefRepository> sharedPrefRepositoryProvider;

  public AnnabelleModule_ProvideConfigInteractorFactory(AnnabelleModule module,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public ConfigInteractor get() {
    // Resolves the repository on each call; any sharing of one instance depends on that provider's
    // scope.
    return provideConfigInteractor(module, sharedPrefRepositoryProvider.get());
  }

  public static AnnabelleModule_ProvideConfigInteractorFactory create(AnnabelleModule module,
      Provider<SharedPrefRepository> sharedPrefRepositoryProvider) {
    return new AnnabelleModule_ProvideConfigInteractorFactory(module, sharedPrefRepositoryProvider);
  }

  public static ConfigInteractor provideConfigInteractor(AnnabelleModule instance,
      SharedPrefRepository sharedPrefRepository) {
    // A null interactor from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideConfigInteractor(sharedPrefRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
