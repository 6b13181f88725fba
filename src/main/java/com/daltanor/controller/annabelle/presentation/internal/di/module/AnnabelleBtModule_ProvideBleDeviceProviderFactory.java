/*
 * Builds a BleDeviceProvider by resolving ten dependencies and handing them to
 * AnnabelleBtModule.provideBleDeviceProvider. The constructor only stores the providers. Nothing
 * is resolved until get, which pulls one value from each provider and passes them, in parameter
 * order, to the static helper. The helper calls the module and null-checks the result. Three of
 * the inputs are plain UUID providers for the channel, read channel and write channel,
 * distinguished only by position.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module;

import android.bluetooth.BluetoothManager;

import com.daltanor.ble.BleDeviceProvider;
import com.daltanor.common.util.CoroutineContextProvider;
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper;
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper;
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class AnnabelleBtModule_ProvideBleDeviceProviderFactory implements Factory<BleDeviceProvider> {
  private final AnnabelleBtModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<UUID> chUuidProvider;

  private final Provider<UUID> readChUuidProvider;

  private final Provider<UUID> writeChUuidProvider;

  private final Provider<BleDeviceMapper> bleControllerMapperProvider;

  private final Provider<BleProfileMapper> bleProfileMapperProvider;

  private final Provider<BleGameProfileMapper> bleGameProfileMapperProvider;

  private final Provider<ProfileMapper> profileMapperProvider;

  private final Provider<BluetoothManager> btManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory never triggers
   * Bluetooth or mapper setup.
   */
  public AnnabelleBtModule_ProvideBleDeviceProviderFactory(AnnabelleBtModule module,
      Provider<CoroutineContextProvider> contextProvider, Provider<UUID> chUuidProvider,
      Provider<UUID> readChUuidProvider, Provider<UUID> writeChUuidProvider,
      Provider<BleDeviceMapper> bleControllerMapperProvider,
      Provider<BleProfileMapper> bleProfileMapperProvider,
      Provider<BleGameProfileMapper> bleGameProfileMapperProvider,
      Provider<ProfileMapper> profileMapperProvider, Provider<BluetoothManager> btManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    // The three UUID providers share one type, so swapping two of them here or in create still
    // compiles but routes the wrong UUID to the module.
    this.chUuidProvider = chUuidProvider;
    this.readChUuidProvider = readChUuidProvider;
    this.writeChUuidProvider = writeChUuidProvider;
    this.bleControllerMapperProvider = bleControllerMapperProvider;
    this.bleProfileMapperProvider = bleProfileMapperProvider;
    this.bleGameProfileMapperProvider = bleGameProfileMapperProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.btManagerProvider = btManagerProvider;
  }

  @Override
  public BleDeviceProvider get() {
    // Each get asks every provider again. Unless those bindings are scoped, a call can yield fresh
    // mappers and a new BleDeviceProvider instance.
    return provideBleDeviceProvider(module, contextProvider.get(), chUuidProvider.get(), readChUuidProvider.get(), writeChUuidProvider.get(), bleControllerMapperProvider.get(), bleProfileMapperProvider.get(), bleGameProfileMapperProvider.get(), profileMapperProvider.get(), btManagerProvider.get());
  }

  /**
   * Static entry point that simply wraps the constructor, with arguments in the same order.
   */
  public static AnnabelleBtModule_ProvideBleDeviceProviderFactory create(AnnabelleBtModule module,
      Provider<CoroutineContextProvider> contextProvider, Provider<UUID> chUuidProvider,
      Provider<UUID> readChUuidProvider, Provider<UUID> writeChUuidProvider,
      Provider<BleDeviceMapper> bleControllerMapperProvider,
      Provider<BleProfileMapper> bleProfileMapperProvider,
      Provider<BleGameProfileMapper> bleGameProfileMapperProvider,
      Provider<ProfileMapper> profileMapperProvider, Provider<BluetoothManager> btManagerProvider) {
    return new AnnabelleBtModule_ProvideBleDeviceProviderFactory(module, contextProvider, chUuidProvider, readChUuidProvider, writeChUuidProvider, bleControllerMapperProvider, bleProfileMapperProvider, bleGameProfileMapperProvider, profileMapperProvider, btManagerProvider);
  }

  /**
   * Lets callers that already hold resolved values skip the providers. A null from the module
   * raises a NullPointerException.
   */
  public static BleDeviceProvider provideBleDeviceProvider(AnnabelleBtModule instance,
      CoroutineContextProvider contextProvider, UUID chUuid, UUID readChUuid, UUID writeChUuid,
      BleDeviceMapper bleControllerMapper, BleProfileMapper bleProfileMapper,
      BleGameProfileMapper bleGameProfileMapper, ProfileMapper profileMapper,
      BluetoothManager btManager) {
    return Preconditions.checkNotNull(instance.provideBleDeviceProvider(contextProvider, chUuid, readChUuid, writeChUuid, bleControllerMapper, bleProfileMapper, bleGameProfileMapper, profileMapper, btManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
