/*
 * Supplies a DfuUpdaterRepository by passing the Context from its provider to the module's
 * provideDfuUpdaterRepository method, with a null result rejected. The factory holds no instance,
 * so each get() resolves the Context and builds the result through the module again.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideDfuUpdaterRepositoryFactory implements Factory<DfuUpdaterRepository> {
  private final AnnabelleModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleModule_ProvideDfuUpdaterRepositoryFactory(AnnabelleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DfuUpdaterRepository get() {
    // Resolves the Context freshly on each call and never stores it in the factory.
    return provideDfuUpdaterRepository(module, contextProvider.get());
  }

  public static AnnabelleModule_ProvideDfuUpdaterRepositoryFactory create(AnnabelleModule module,
      Provider<Context> contextProvider) {
    return new AnnabelleModule_ProvideDfuUpdaterRepositoryFactory(module, contextProvider);
  }

  public static DfuUpdaterRepository provideDfuUpdaterRepository(AnnabelleModule instance,
      Context context) {
    // A null repository from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDfuUpdaterRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
