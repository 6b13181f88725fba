/*
 * Supplies a GameOverlayUtilsRepository to the dependency graph. It resolves a Context from its
 * provider and hands it to AnnabelleModule.provideGameOverlayUtilsRepository. Both get() and the
 * static provide method go through one path, so the null check applies whether the graph uses a
 * factory instance or calls the static method directly.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory implements Factory<GameOverlayUtilsRepository> {
  private final AnnabelleModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory(AnnabelleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GameOverlayUtilsRepository get() {
    // The Context is fetched anew on each call and this factory keeps no result, so any reuse of
    // the repository depends on how the graph scopes it.
    return provideGameOverlayUtilsRepository(module, contextProvider.get());
  }

  public static AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory create(
      AnnabelleModule module, Provider<Context> contextProvider) {
    return new AnnabelleModule_ProvideGameOverlayUtilsRepositoryFactory(module, contextProvider);
  }

  public static GameOverlayUtilsRepository provideGameOverlayUtilsRepository(
      AnnabelleModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGameOverlayUtilsRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
