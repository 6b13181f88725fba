/*
 * Dagger factory that assembles BleScannerImpl from two UUIDs, a BleScanner and a BtDeviceMapper.
 * get() resolves each provider and passes the results to newInstance, which calls the constructor.
 */
package com.daltanor.controller.annabelle.data.bluetooth.repository;

import com.daltanor.ble.BleScanner;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class BleScannerImpl_Factory implements Factory<BleScannerImpl> {
  private final Provider<UUID> serviceAdsUuidProvider;

  private final Provider<UUID> serviceDfuAdsUuidProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BtDeviceMapper> btDeviceMapperProvider;

  public BleScannerImpl_Factory(Provider<UUID> serviceAdsUuidProvider,
      Provider<UUID> serviceDfuAdsUuidProvider, Provider<BleScanner> bleScannerProvider,
      Provider<BtDeviceMapper> btDeviceMapperProvider) {
    this.serviceAdsUuidProvider = serviceAdsUuidProvider;
    this.serviceDfuAdsUuidProvider = serviceDfuAdsUuidProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.btDeviceMapperProvider = btDeviceMapperProvider;
  }

  @Override
  public BleScannerImpl get() {
    return newInstance(serviceAdsUuidProvider.get(), serviceDfuAdsUuidProvider.get(), bleScannerProvider.get(), btDeviceMapperProvider.get());
  }

  public static BleScannerImpl_Factory create(Provider<UUID> serviceAdsUuidProvider,
      Provider<UUID> serviceDfuAdsUuidProvider, Provider<BleScanner> bleScannerProvider,
      Provider<BtDeviceMapper> btDeviceMapperProvider) {
    return new BleScannerImpl_Factory(serviceAdsUuidProvider, serviceDfuAdsUuidProvider, bleScannerProvider, btDeviceMapperProvider);
  }

  public static BleScannerImpl newInstance(UUID serviceAdsUuid, UUID serviceDfuAdsUuid,
      BleScanner bleScanner, BtDeviceMapper btDeviceMapper) {
    return new BleScannerImpl(serviceAdsUuid, serviceDfuAdsUuid, bleScanner, btDeviceMapper);
  }
}
