/*
 * Builds a BtRepository from a Context and a BluetoothManager, each pulled from its own provider,
 * by handing both to AnnabelleBtModule.provideBtRepository. get() resolves both dependencies on
 * every call and then goes through the static provideBtRepository. That static method checks the
 * module's result for null, so a caller holding both objects can also use it directly.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.daltanor.ble.BtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideBtRepositoryFactory implements Factory<BtRepository> {
  private final AnnabelleBtModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothManager> btManagerProvider;

  public AnnabelleBtModule_ProvideBtRepositoryFactory(AnnabelleBtModule module,
      Provider<Context> contextProvider, Provider<BluetoothManager> btManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.btManagerProvider = btManagerProvider;
  }

  @Override
  public BtRepository get() {
    // Java evaluates arguments left to right, so the Context provider is always queried before the
    // BluetoothManager provider. Nothing is cached, and each call yields whatever the module
    // returns for that pair.
    return provideBtRepository(module, contextProvider.get(), btManagerProvider.get());
  }

  public static AnnabelleBtModule_ProvideBtRepositoryFactory create(AnnabelleBtModule module,
      Provider<Context> contextProvider, Provider<BluetoothManager> btManagerProvider) {
    return new AnnabelleBtModule_ProvideBtRepositoryFactory(module, contextProvider, btManagerProvider);
  }

  public static BtRepository provideBtRepository(AnnabelleBtModule instance, Context context,
      BluetoothManager btManager) {
    // A null from the module becomes a NullPointerException with this message, which keeps a
    // missing repository from being injected silently.
    return Preconditions.checkNotNull(instance.provideBtRepository(context, btManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
