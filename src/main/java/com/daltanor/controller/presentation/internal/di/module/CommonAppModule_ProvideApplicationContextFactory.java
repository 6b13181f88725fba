/*
 * Supplies an android Context by passing the AndroidApplication from its provider to
 * CommonAppModule.provideApplicationContext. get() asks the provider on every call and forwards to
 * the static method, which can also be called directly with a module and application already in
 * hand.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.controller.AndroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final CommonAppModule module;

  private final Provider<AndroidApplication> applicationProvider;

  public CommonAppModule_ProvideApplicationContextFactory(CommonAppModule module,
      Provider<AndroidApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static CommonAppModule_ProvideApplicationContextFactory create(CommonAppModule module,
      Provider<AndroidApplication> applicationProvider) {
    return new CommonAppModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(CommonAppModule instance,
      AndroidApplication application) {
    // A null from the module makes Preconditions.checkNotNull throw a NullPointerException with
    // this message, so no dependent ever receives a null Context.
    return Preconditions.checkNotNull(instance.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
