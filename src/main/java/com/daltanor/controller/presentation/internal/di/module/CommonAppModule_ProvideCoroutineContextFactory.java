/*
 * Supplies a CoroutineContextProvider from CommonAppModule.provideCoroutineContext. That method
 * takes no inputs, so the factory holds only the module and needs no providers. Each get() asks
 * the module again, and nothing is cached here.
 */
package com.daltanor.controller.presentation.internal.di.module;

import com.daltanor.common.util.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppModule_ProvideCoroutineContextFactory implements Factory<CoroutineContextProvider> {
  private final CommonAppModule module;

  public CommonAppModule_ProvideCoroutineContextFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return provideCoroutineContext(module);
  }

  public static CommonAppModule_ProvideCoroutineContextFactory create(CommonAppModule module) {
    return new CommonAppModule_ProvideCoroutineContextFactory(module);
  }

  public static CoroutineContextProvider provideCoroutineContext(CommonAppModule instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCoroutineContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
