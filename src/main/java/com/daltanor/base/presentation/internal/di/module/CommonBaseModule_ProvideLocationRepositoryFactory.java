/*
 * Exposes CommonBaseModule.provideLocationRepository as a Dagger Factory for LocationRepository.
 * get() fetches the Context from its provider and delegates to the static
 * provideLocationRepository. A caller can also use that static helper directly with a ready module
 * and Context, and every path calls the module method afresh.
 */
package com.daltanor.base.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.base.data.common.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonBaseModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final CommonBaseModule module;

  private final Provider<Context> contextProvider;

  public CommonBaseModule_ProvideLocationRepositoryFactory(CommonBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(module, contextProvider.get());
  }

  public static CommonBaseModule_ProvideLocationRepositoryFactory create(CommonBaseModule module,
      Provider<Context> contextProvider) {
    return new CommonBaseModule_ProvideLocationRepositoryFactory(module, contextProvider);
  }

  public static LocationRepository provideLocationRepository(CommonBaseModule instance,
      Context context) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLocationRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
