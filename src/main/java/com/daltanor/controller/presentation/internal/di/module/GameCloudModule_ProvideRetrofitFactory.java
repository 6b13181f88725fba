/*
 * Supplies a Retrofit to the dependency graph. get() pulls a base URL string, an OkHttpClient and
 * a Gson from their providers, in that order, and hands them to GameCloudModule.provideRetrofit.
 * The static create and provideRetrofit members let a component build the factory, or call the
 * module method directly, without holding extra state.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GameCloudModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final GameCloudModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public GameCloudModule_ProvideRetrofitFactory(GameCloudModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved afresh on each call, and the factory stores nothing, so any
    // sharing of one Retrofit comes from scoping outside this class.
    return provideRetrofit(module, urlProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static GameCloudModule_ProvideRetrofitFactory create(GameCloudModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new GameCloudModule_ProvideRetrofitFactory(module, urlProvider, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(GameCloudModule instance, String url,
      OkHttpClient okHttpClient, Gson gson) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // consumer never receives a null Retrofit.
    return Preconditions.checkNotNull(instance.provideRetrofit(url, okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
