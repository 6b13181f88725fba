/*
 * Supplies a DeviceInteractor that the module assembles from seven collaborators: the device, BLE
 * device and firmware data mappers, the database device repository, the BLE scanner repository, a
 * BtRepository and a BleDeviceProvider. get() resolves all seven providers on every call, in
 * constructor order, and passes them to the static helper. That helper forwards them to the module
 * and rejects a null result. Nothing is cached, so every get() asks the module again.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.ble.BtRepository;
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper;
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository;
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper;
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper;
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository;
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnabelleModule_ProvideDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final AnnabelleModule module;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<BleDeviceMapper> bleDeviceMapperProvider;

  private final Provider<FwDataMapper> fwDataMapperProvider;

  private final Provider<DbDeviceRepository> dbDeviceRepositoryProvider;

  private final Provider<BleScannerRepository> bleScannerRepositoryProvider;

  private final Provider<BtRepository> btRepositoryProvider;

  /**
   * Unlike the fields above, this name drops the Provider suffix, but it still holds a Provider
   * whose get() returns the BleDeviceProvider instance.
   */
  private final Provider<BleDeviceProvider> bleDeviceProvider;

  /**
   * The parameter order here must match create and the get() call; every parameter has a distinct
   * type, so a mix-up fails to compile.
   */
  public AnnabelleModule_ProvideDeviceInteractorFactory(AnnabelleModule module,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<BleDeviceMapper> bleDeviceMapperProvider,
      Provider<FwDataMapper> fwDataMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<BleScannerRepository> bleScannerRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    this.module = module;
    this.deviceMapperProvider = deviceMapperProvider;
    this.bleDeviceMapperProvider = bleDeviceMapperProvider;
    this.fwDataMapperProvider = fwDataMapperProvider;
    this.dbDeviceRepositoryProvider = dbDeviceRepositoryProvider;
    this.bleScannerRepositoryProvider = bleScannerRepositoryProvider;
    this.btRepositoryProvider = btRepositoryProvider;
    this.bleDeviceProvider = bleDeviceProvider;
  }

  @Override
  public DeviceInteractor get() {
    // Resolves the providers one after another; if one throws, the providers after it are not
    // called and the module is never reached.
    return provideDeviceInteractor(module, deviceMapperProvider.get(), bleDeviceMapperProvider.get(), fwDataMapperProvider.get(), dbDeviceRepositoryProvider.get(), bleScannerRepositoryProvider.get(), btRepositoryProvider.get(), bleDeviceProvider.get());
  }

  /**
   * Only forwards to the constructor, with the same parameters in the same order.
   */
  public static AnnabelleModule_ProvideDeviceInteractorFactory create(AnnabelleModule module,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<BleDeviceMapper> bleDeviceMapperProvider,
      Provider<FwDataMapper> fwDataMapperProvider,
      Provider<DbDeviceRepository> dbDeviceRepositoryProvider,
      Provider<BleScannerRepository> bleScannerRepositoryProvider,
      Provider<BtRepository> btRepositoryProvider,
      Provider<BleDeviceProvider> bleDeviceProvider) {
    return new AnnabelleModule_ProvideDeviceInteractorFactory(module, deviceMapperProvider, bleDeviceMapperProvider, fwDataMapperProvider, dbDeviceRepositoryProvider, bleScannerRepositoryProvider, btRepositoryProvider, bleDeviceProvider);
  }

  /**
   * The firmware mapper is called fwMapper here but fwDataMapperProvider in the fields; it is
   * still the same FwDataMapper in the same position.
   */
  public static DeviceInteractor provideDeviceInteractor(AnnabelleModule instance,
      DeviceMapper deviceMapper, BleDeviceMapper bleDeviceMapper, FwDataMapper fwMapper,
      DbDeviceRepository dbDeviceRepository, BleScannerRepository bleScannerRepository,
      BtRepository btRepository, BleDeviceProvider bleDeviceProvider) {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNull(instance.provideDeviceInteractor(deviceMapper, bleDeviceMapper, fwMapper, dbDeviceRepository, bleScannerRepository, btRepository, bleDeviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
