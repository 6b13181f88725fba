/*
 * Supplies a BtAclRepository by passing a Context from its provider to
 * AnnabelleBtModule.provideBtAclRepository and rejecting a null result. The instance path through
 * get() is what Dagger uses, while the static create and provideBtAclRepository let a caller build
 * the factory or the value directly.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.ble.BtAclRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideBtAclRepositoryFactory implements Factory<BtAclRepository> {
  private final AnnabelleBtModule module;

  private final Provider<Context> contextProvider;

  public AnnabelleBtModule_ProvideBtAclRepositoryFactory(
      AnnabelleBtModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BtAclRepository get() {
    // No value is kept here: every call asks the Context provider again and makes a new module
    // call, so any sharing depends on the providers and the module.
    return provideBtAclRepository(module, contextProvider.get());
  }

  public static AnnabelleBtModule_ProvideBtAclRepositoryFactory create(
      AnnabelleBtModule module,
      Provider<Context> contextProvider) {
    return new AnnabelleBtModule_ProvideBtAclRepositoryFactory(module, contextProvider);
  }

  public static BtAclRepository provideBtAclRepository(AnnabelleBtModule instance,
      Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so no injection site ever receives a null repository.
    return Preconditions.checkNotNull(instance.provideBtAclRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
