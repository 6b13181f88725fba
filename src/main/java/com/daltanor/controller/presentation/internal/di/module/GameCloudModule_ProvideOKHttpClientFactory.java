/*
 * Builds an OkHttpClient through GameCloudModule.provideOKHttpClient, passing the Context from its
 * provider. get() resolves the Context on each call and does not cache the client, so sharing one
 * client depends on how this factory is wrapped.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GameCloudModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final GameCloudModule module;

  private final Provider<Context> contextProvider;

  public GameCloudModule_ProvideOKHttpClientFactory(GameCloudModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOKHttpClient(module, contextProvider.get());
  }

  public static GameCloudModule_ProvideOKHttpClientFactory create(GameCloudModule module,
      Provider<Context> contextProvider) {
    return new GameCloudModule_ProvideOKHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOKHttpClient(GameCloudModule instance, Context context) {
    // A null client from the module throws a NullPointerException with this message instead of
    // handing null to dependents.
    return Preconditions.checkNotNull(instance.provideOKHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
