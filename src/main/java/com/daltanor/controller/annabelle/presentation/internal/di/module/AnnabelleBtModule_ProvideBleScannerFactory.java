/*
 * Supplies a BleScanner by passing the BluetoothManager obtained from its provider to
 * AnnabelleBtModule.provideBleScanner. The manager is resolved only when get is called, not at
 * construction.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.bluetooth.BluetoothManager;

import com.daltanor.ble.BleScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideBleScannerFactory implements Factory<BleScanner> {
  private final AnnabelleBtModule module;

  private final Provider<BluetoothManager> btManagerProvider;

  public AnnabelleBtModule_ProvideBleScannerFactory(AnnabelleBtModule module,
      Provider<BluetoothManager> btManagerProvider) {
    this.module = module;
    this.btManagerProvider = btManagerProvider;
  }

  @Override
  public BleScanner get() {
    // Resolves the manager on each call and then delegates to the static helper.
    return provideBleScanner(module, btManagerProvider.get());
  }

  public static AnnabelleBtModule_ProvideBleScannerFactory create(AnnabelleBtModule module,
      Provider<BluetoothManager> btManagerProvider) {
    return new AnnabelleBtModule_ProvideBleScannerFactory(module, btManagerProvider);
  }

  /**
   * A null BleScanner from the module is turned into a NullPointerException here instead of
   * reaching injection sites.
   */
  public static BleScanner provideBleScanner(AnnabelleBtModule instance,
      BluetoothManager btManager) {
    return Preconditions.checkNotNull(instance.provideBleScanner(btManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
