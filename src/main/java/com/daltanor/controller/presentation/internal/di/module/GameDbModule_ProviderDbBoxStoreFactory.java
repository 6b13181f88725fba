/*
 * Supplies the BoxStore that other factories in this package accept as input. get() takes an
 * Android Context from its provider and passes it to GameDbModule.providerDbBoxStore.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class GameDbModule_ProviderDbBoxStoreFactory implements Factory<BoxStore> {
  private final GameDbModule module;

  private final Provider<Context> contextProvider;

  public GameDbModule_ProviderDbBoxStoreFactory(GameDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // The factory caches nothing, so whether callers share one BoxStore is decided by the module
    // method or by the component's scoping, not here.
    return providerDbBoxStore(module, contextProvider.get());
  }

  public static GameDbModule_ProviderDbBoxStoreFactory create(GameDbModule module,
      Provider<Context> contextProvider) {
    return new GameDbModule_ProviderDbBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore providerDbBoxStore(GameDbModule instance, Context context) {
    // A null store throws NullPointerException with this message, so it fails here rather than
    // inside a database factory that receives it.
    return Preconditions.checkNotNull(instance.providerDbBoxStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
