/*
 * Supplies a SharedPrefRepository by passing the Context from its provider to the module's
 * provideSharedPrefRepository method, with a null result rejected. The factory holds no instance
 * of its own, so every get() builds the result through the module again.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProvideSharedPrefRepositoryFactory implements Factory<SharedPrefRepository> {
  private final AnnabelleDbModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleDbModule_ProvideSharedPrefRepositoryFactory(AnnabelleDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefRepository get() {
    // Resolves the Context on each call; the factory does not keep it.
    return provideSharedPrefRepository(module, contextProvider.get());
  }

  public static AnnabelleDbModule_ProvideSharedPrefRepositoryFactory create(AnnabelleDbModule module,
      Provider<Context> contextProvider) {
    return new AnnabelleDbModule_ProvideSharedPrefRepositoryFactory(module, contextProvider);
  }

  public static SharedPrefRepository provideSharedPrefRepository(AnnabelleDbModule instance,
      Context context) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSharedPrefRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
