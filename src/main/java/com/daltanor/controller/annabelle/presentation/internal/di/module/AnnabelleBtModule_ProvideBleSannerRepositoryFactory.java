/*
 * Produces the BleScannerRepository from AnnabelleBtModule.provideBleSannerRepository. The factory
 * keeps providers for the context, the BtRepository, the BtDeviceMapper and a Scanner of Device.
 * On get it resolves each once, in that order, and passes them to the static helper. The helper
 * invokes the module and refuses a null result.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.content.Context;

import com.daltanor.ble.BtRepository;
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper;
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository;
import com.daltanor.controller.annabelle.presentation.model.device.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import domain.Scanner;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideBleSannerRepositoryFactory implements Factory<BleScannerRepository> {
  private final AnnabelleBtModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  private final Provider<BtDeviceMapper> btDeviceMapperProvider;

  /**
   * Provider of the generic Scanner<Device>, resolved only when get runs.
   */
  private final Provider<Scanner<Device>> scannerProvider;

  /**
   * Stores the providers without calling them, so dependencies are created lazily at the first
   * get.
   */
  public AnnabelleBtModule_ProvideBleSannerRepositoryFactory(AnnabelleBtModule module,
      Provider<Context> contextProvider, Provider<BtRepository> btRepositoryProvider,
      Provider<BtDeviceMapper> btDeviceMapperProvider,
      Provider<Scanner<Device>> scannerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.btDeviceMapperProvider = btDeviceMapperProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public BleScannerRepository get() {
    // A new resolution happens on every call, so repeated gets can return distinct repositories
    // unless the binding is scoped elsewhere.
    return provideBleSannerRepository(module, contextProvider.get(), btRepositoryProvider.get(), btDeviceMapperProvider.get(), scannerProvider.get());
  }

  public static AnnabelleBtModule_ProvideBleSannerRepositoryFactory create(AnnabelleBtModule module,
      Provider<Context> contextProvider, Provider<BtRepository> btRepositoryProvider,
      Provider<BtDeviceMapper> btDeviceMapperProvider,
      Provider<Scanner<Device>> scannerProvider) {
    return new AnnabelleBtModule_ProvideBleSannerRepositoryFactory(module, contextProvider, btRepositoryProvider, btDeviceMapperProvider, scannerProvider);
  }

  /**
   * Can be called directly with ready values. If the module returns null, Preconditions throws a
   * NullPointerException carrying the given message.
   */
  public static BleScannerRepository provideBleSannerRepository(AnnabelleBtModule instance,
      Context context, BtRepository btRepository, BtDeviceMapper btDeviceMapper,
      Scanner<Device> scanner) {
    return Preconditions.checkNotNull(instance.provideBleSannerRepository(context, btRepository, btDeviceMapper, scanner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
