/*
 * Builds a BluetoothManager through CommonAppModule.provideBtManager, using the Context from its
 * provider. get() resolves the Context on every call and keeps no result, so whether callers share
 * one manager depends on how this factory is wrapped.
 */
package com.daltanor.controller.presentation.internal.di.module;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAppModule_ProvideBtManagerFactory implements Factory<BluetoothManager> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  public CommonAppModule_ProvideBtManagerFactory(CommonAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    return provideBtManager(module, contextProvider.get());
  }

  public static CommonAppModule_ProvideBtManagerFactory create(CommonAppModule module,
      Provider<Context> contextProvider) {
    return new CommonAppModule_ProvideBtManagerFactory(module, contextProvider);
  }

  public static BluetoothManager provideBtManager(CommonAppModule instance, Context context) {
    // A null from the module throws a NullPointerException with this message instead of handing a
    // null manager to callers.
    return Preconditions.checkNotNull(instance.provideBtManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
