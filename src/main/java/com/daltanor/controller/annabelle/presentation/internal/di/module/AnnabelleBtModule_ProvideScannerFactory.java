/*
 * Assembles a Scanner of Device by feeding two UUIDs, a BleScanner and a BtDeviceMapper into
 * AnnabelleBtModule.provideScanner. Every dependency comes from its own provider and is resolved
 * again on each get() call. The static provideScanner then rejects a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.ble.BleScanner;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper;
import com.daltanor.controller.annabelle.presentation.model.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import domain.Scanner;

import java.util.UUID;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideScannerFactory implements Factory<Scanner<Device>> {
  private final AnnabelleBtModule module;

  /**
   * This is the first of two Provider<UUID> fields. Because both have the same type, only their
   * position in the constructor and in create tells them apart, and swapping the arguments would
   * compile but hand the module the wrong UUIDs.
   */
  private final Provider<UUID> serviceAdsUuidProvider;

  /**
   * Holds the second UUID, which always goes to the module's serviceDfuAdsUuid parameter.
   */
  private final Provider<UUID> serviceDfuAdsUuidProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BtDeviceMapper> btDeviceMapperProvider;

  public AnnabelleBtModule_ProvideScannerFactory(AnnabelleBtModule module,
      Provider<UUID> serviceAdsUuidProvider, Provider<UUID> serviceDfuAdsUuidProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BtDeviceMapper> btDeviceMapperProvider) {
    this.module = module;
    this.serviceAdsUuidProvider = serviceAdsUuidProvider;
    this.serviceDfuAdsUuidProvider = serviceDfuAdsUuidProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.btDeviceMapperProvider = btDeviceMapperProvider;
  }

  @Override
  public Scanner<Device> get() {
    // The providers are read left to right, serviceAds, serviceDfuAds, BleScanner and then mapper,
    // and that order matches the module method's parameters one to one.
    return provideScanner(module, serviceAdsUuidProvider.get(), serviceDfuAdsUuidProvider.get(), bleScannerProvider.get(), btDeviceMapperProvider.get());
  }

  public static AnnabelleBtModule_ProvideScannerFactory create(AnnabelleBtModule module,
      Provider<UUID> serviceAdsUuidProvider, Provider<UUID> serviceDfuAdsUuidProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BtDeviceMapper> btDeviceMapperProvider) {
    return new AnnabelleBtModule_ProvideScannerFactory(module, serviceAdsUuidProvider, serviceDfuAdsUuidProvider, bleScannerProvider, btDeviceMapperProvider);
  }

  public static Scanner<Device> provideScanner(AnnabelleBtModule instance, UUID serviceAdsUuid,
      UUID serviceDfuAdsUuid, BleScanner customBleScanner, BtDeviceMapper btDeviceMapper) {
    // The BleScanner is passed to the module under the name customBleScanner. A null Scanner from
    // the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScanner(serviceAdsUuid, serviceDfuAdsUuid, customBleScanner, btDeviceMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
