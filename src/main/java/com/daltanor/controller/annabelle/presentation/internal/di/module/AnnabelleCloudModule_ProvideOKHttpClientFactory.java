/*
 * Obtains an OkHttpClient by passing a provider-supplied Context to
 * AnnabelleCloudModule.provideOKHttpClient. get() resolves the Context on every call and then goes
 * through the static provideOKHttpClient, which rejects a null client.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AnnabelleCloudModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final AnnabelleCloudModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleCloudModule_ProvideOKHttpClientFactory(AnnabelleCloudModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call makes a new request to the module, so whether one client is shared depends on the
    // module and the providers, not on this class.
    return provideOKHttpClient(module, contextProvider.get());
  }

  public static AnnabelleCloudModule_ProvideOKHttpClientFactory create(AnnabelleCloudModule module,
      Provider<Context> contextProvider) {
    return new AnnabelleCloudModule_ProvideOKHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOKHttpClient(AnnabelleCloudModule instance, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting a null client reach Retrofit construction.
    return Preconditions.checkNotNull(instance.provideOKHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
