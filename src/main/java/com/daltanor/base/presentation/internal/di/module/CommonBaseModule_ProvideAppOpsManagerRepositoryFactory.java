/*
 * Adapts CommonBaseModule.provideAppOpsManagerRepository to Dagger's Factory interface. get()
 * reads a Context from its provider and passes it, together with the module instance, to the
 * static helper. The helper calls the module method and rejects a null result. Each call invokes
 * the module method again, so whether instances are shared depends on the module's own code.
 */
package com.daltanor.base.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.base.data.common.repository.AppOpsManagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonBaseModule_ProvideAppOpsManagerRepositoryFactory implements Factory<AppOpsManagerRepository> {
  private final CommonBaseModule module;

  private final Provider<Context> contextProvider;

  public CommonBaseModule_ProvideAppOpsManagerRepositoryFactory(CommonBaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOpsManagerRepository get() {
    return provideAppOpsManagerRepository(module, contextProvider.get());
  }

  public static CommonBaseModule_ProvideAppOpsManagerRepositoryFactory create(
      CommonBaseModule module, Provider<Context> contextProvider) {
    return new CommonBaseModule_ProvideAppOpsManagerRepositoryFactory(module, contextProvider);
  }

  public static AppOpsManagerRepository provideAppOpsManagerRepository(CommonBaseModule instance,
      Context context) {
    // A null return from the module method throws a NullPointerException with this message instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.provideAppOpsManagerRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
