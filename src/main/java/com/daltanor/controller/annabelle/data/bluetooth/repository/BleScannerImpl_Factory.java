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
  /**
   * One provider feeds both UUID constructor parameters, as its name joins the two, and there is
   * no separate provider for each UUID.
   */
  private final Provider<UUID> serviceAdsUuidAndServiceDfuAdsUuidProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BtDeviceMapper> btDeviceMapperProvider;

  public BleScannerImpl_Factory(Provider<UUID> serviceAdsUuidAndServiceDfuAdsUuidProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BtDeviceMapper> btDeviceMapperProvider) {
    this.serviceAdsUuidAndServiceDfuAdsUuidProvider = serviceAdsUuidAndServiceDfuAdsUuidProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.btDeviceMapperProvider = btDeviceMapperProvider;
  }

  @Override
  public BleScannerImpl get() {
    // The UUID provider is called twice, first for serviceAdsUuid and then for serviceDfuAdsUuid.
    // Both arguments therefore come from the same binding and are equal unless that provider
    // returns a different value on each get().
    return newInstance(serviceAdsUuidAndServiceDfuAdsUuidProvider.get(), serviceAdsUuidAndServiceDfuAdsUuidProvider.get(), bleScannerProvider.get(), btDeviceMapperProvider.get());
  }

  public static BleScannerImpl_Factory create(
      Provider<UUID> serviceAdsUuidAndServiceDfuAdsUuidProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BtDeviceMapper> btDeviceMapperProvider) {
    return new BleScannerImpl_Factory(serviceAdsUuidAndServiceDfuAdsUuidProvider, bleScannerProvider, btDeviceMapperProvider);
  }

  public static BleScannerImpl newInstance(UUID serviceAdsUuid, UUID serviceDfuAdsUuid,
      BleScanner bleScanner, BtDeviceMapper btDeviceMapper) {
    return new BleScannerImpl(serviceAdsUuid, serviceDfuAdsUuid, bleScanner, btDeviceMapper);
  }
}
