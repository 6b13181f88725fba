/*
 * Builds a Retrofit from a URL String, an OkHttpClient and a Gson, each taken from its own
 * provider, through AnnabelleCloudModule.provideRetrofit. get() resolves all three on every call,
 * and the static provideRetrofit rejects a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AnnabelleCloudModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AnnabelleCloudModule module;

  /**
   * The provider is typed as plain String, so which String binding fills it is decided when the
   * factory is created. A profile endpoint factory that returns a String is one likely source.
   */
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gSonProvider;

  public AnnabelleCloudModule_ProvideRetrofitFactory(AnnabelleCloudModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gSonProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gSonProvider = gSonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in the order URL, client, Gson, and each read may construct its value
    // through another module method before provideRetrofit runs.
    return provideRetrofit(module, urlProvider.get(), okHttpClientProvider.get(), gSonProvider.get());
  }

  public static AnnabelleCloudModule_ProvideRetrofitFactory create(AnnabelleCloudModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gSonProvider) {
    return new AnnabelleCloudModule_ProvideRetrofitFactory(module, urlProvider, okHttpClientProvider, gSonProvider);
  }

  public static Retrofit provideRetrofit(AnnabelleCloudModule instance, String url,
      OkHttpClient okHttpClient, Gson gson) {
    // The three values go to the module in this exact order. A null Retrofit becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(url, okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
