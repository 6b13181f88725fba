/*
 * Dagger factory for BleScannerRepositoryImpl that combines an Android Context, a BtRepository, a
 * BtDeviceMapper and a Scanner of Device values. The constructor only stores the four providers,
 * and get() resolves each once per call, in declaration order, then forwards them to newInstance,
 * which runs the real constructor.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository;

import android.content.Context;

import com.daltanor.ble.BtRepository;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper;
import com.daltanor.controller.annabelle.presentation.model.device.Device;

import dagger.internal.Factory;

import domain.Scanner;

import javax.inject.Provider;

public final class BleScannerRepositoryImpl_Factory implements Factory<BleScannerRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BtDeviceMapper> btDeviceMapperProvider;

  /**
   * Scanner<Device> is a generic binding, so the graph must supply a provider for that exact
   * parameterised type.
   */
  private final Provider<Scanner<Device>> scannerProvider;

  public BleScannerRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BtDeviceMapper> btDeviceMapperProvider,
      Provider<Scanner<Device>> scannerProvider) {
    this.contextProvider = contextProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.btDeviceMapperProvider = btDeviceMapperProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public BleScannerRepositoryImpl get() {
    // A new repository is built on every get(), and any sharing of the dependencies comes from how
    // their providers are scoped, not from this factory.
    return newInstance(contextProvider.get(), btRepositoryProvider.get(), btDeviceMapperProvider.get(), scannerProvider.get());
  }

  public static BleScannerRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<BtRepository> btRepositoryProvider, Provider<BtDeviceMapper> btDeviceMapperProvider,
      Provider<Scanner<Device>> scannerProvider) {
    return new BleScannerRepositoryImpl_Factory(contextProvider, btRepositoryProvider, btDeviceMapperProvider, scannerProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold the four dependencies.
   */
  public static BleScannerRepositoryImpl newInstance(Context context, BtRepository btRepository,
      BtDeviceMapper btDeviceMapper, Scanner<Device> scanner) {
    return new BleScannerRepositoryImpl(context, btRepository, btDeviceMapper, scanner);
  }
}
