/*
 * Supplies the BoxStore by passing the Context from its provider to the module's
 * providerDbBoxStore method, with a null result rejected. The factory keeps no instance, so
 * whether one store is shared depends on how the module and its callers scope this binding.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnnabelleDbModule_ProviderDbBoxStoreFactory implements Factory<BoxStore> {
  private final AnnabelleDbModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleDbModule_ProviderDbBoxStoreFactory(AnnabelleDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // Resolves the Context freshly and hands it to the static helper on every call.
    return providerDbBoxStore(module, contextProvider.get());
  }

  public static AnnabelleDbModule_ProviderDbBoxStoreFactory create(AnnabelleDbModule module,
      Provider<Context> contextProvider) {
    return new AnnabelleDbModule_ProviderDbBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore providerDbBoxStore(AnnabelleDbModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException instead of handing out a
    // missing store.
    return Preconditions.checkNotNull(instance.providerDbBoxStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
