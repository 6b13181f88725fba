/*
 * Builds the Bluetooth object graph: fixed UUIDs, a low-level BLE scanner, a device scanner,
 * repositories over the Android Bluetooth APIs and the provider that talks to a connected
 * controller. All the UUIDs have the same type, so each is exposed under a @Named string key, and
 * a consumer must ask for exactly that key. The scanning chain runs from BluetoothManager to
 * BleScanner to Scanner<Device> to BleScannerRepository. Separately, the device provider receives
 * the three characteristic UUIDs and the mappers.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import android.bluetooth.BluetoothManager
import android.content.Context

import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BleScanner
import com.daltanor.ble.BleScannerImpl
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtAclRepositoryImpl
import com.daltanor.ble.BtRepository
import com.daltanor.ble.BtRepositoryImpl
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleDeviceRepositoryImpl
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepositoryImpl
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.presentation.model.device.Device

import dagger.Module
import dagger.Provides

import domain.Scanner

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

@Module
class AnnabelleBtModule {

    @Singleton
    @Provides
    @Named("KEY_BLE_SERVICE_UUID")
    fun provideBleServiceUuid(): UUID {
        return UUID.fromString("00001812-0000-1000-8000-00805f9b34fb")
    }

    @Singleton
    @Provides
    @Named("KEY_BLE_SERVICE_ADS_UUID")
    fun provideBleServiceAdsUuid(): UUID {
        return UUID.fromString("52401000-f97c-7f90-0e7f-6c6f4e36db1c")
    }

    @Singleton
    @Provides
    @Named("KEY_BLE_SERVICE_DFU_ADS_UUID")
    fun provideBleServiceDfuAdsUuid(): UUID {
        return UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB")
    }

    /**
     * KEY_BLE_CH_UUID, KEY_BLE_CH_READ_UUID and KEY_BLE_CH_WRITE_UUID all go into
     * provideBleDeviceProvider. Their values differ only in the first group, so only the qualifier
     * keeps them apart in the graph.
     */
    @Singleton
    @Provides
    @Named("KEY_BLE_CH_UUID")
    fun provideBleChUuid(): UUID {
        return UUID.fromString("52401523-f97c-7f90-0e7f-6c6f4e36db1c")
    }

    @Singleton
    @Provides
    @Named("KEY_BLE_CH_READ_UUID")
    fun provideBleChReadUuid(): UUID {
        return UUID.fromString("52401525-f97c-7f90-0e7f-6c6f4e36db1c")
    }

    @Singleton
    @Provides
    @Named("KEY_BLE_CH_WRITE_UUID")
    fun provideBleChWriteUuid(): UUID {
        return UUID.fromString("52401524-f97c-7f90-0e7f-6c6f4e36db1c")
    }

    /**
     * Scan mode and timeout are fixed here and handed to BleScannerImpl as they are, so every
     * consumer of BleScanner shares the same scanner and settings.
     */
    @Singleton
    @Provides
    fun provideBleScanner(btManager: BluetoothManager): BleScanner {
        return BleScannerImpl(btManager, scanMode = 2, scanTimeout = 12)
    }

    @Singleton
    @Provides
    fun provideScanner(
        @Named("KEY_BLE_SERVICE_ADS_UUID") serviceAdsUuid: UUID,
        @Named("KEY_BLE_SERVICE_DFU_ADS_UUID") serviceDfuAdsUuid: UUID,
        bleScanner: BleScanner,
        btDeviceMapper: BtDeviceMapper
    ): Scanner<Device> {
        // Fully qualified because the file already imports com.daltanor.ble.BleScannerImpl under the
        // same simple name. This is the app's own Scanner<Device>, built from the two
        // advertisement service UUIDs, the low-level scanner and BtDeviceMapper.
        return com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerImpl(
            serviceAdsUuid,
            serviceDfuAdsUuid,
            bleScanner,
            btDeviceMapper
        )
    }

    @Singleton
    @Provides
    fun provideBleSannerRepository(
        context: Context,
        btRepository: BtRepository,
        btDeviceMapper: BtDeviceMapper,
        scanner: Scanner<Device>
    ): BleScannerRepository {
        return BleScannerRepositoryImpl(
            context,
            btRepository,
            btDeviceMapper,
            scanner
        )
    }

    /**
     * Not scoped, so Dagger builds a new BtRepositoryImpl for every injection; the singleton
     * BleScannerRepository keeps the one it got when it was created.
     */
    @Provides
    fun provideBtRepository(context: Context, btManager: BluetoothManager): BtRepository {
        return BtRepositoryImpl(context, btManager)
    }

    /**
     * Also unscoped: each consumer gets its own BtAclRepositoryImpl, built from the Context alone.
     */
    @Provides
    fun provideBtAclRepository(context: Context): BtAclRepository {
        return BtAclRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideBleDeviceProvider(
        contextProvider: CoroutineContextProvider,
        @Named(
            "KEY_BLE_CH_UUID"
        ) chUuid: UUID,
        @Named("KEY_BLE_CH_READ_UUID") readChUuid: UUID,
        @Named("KEY_BLE_CH_WRITE_UUID") writeChUuid: UUID,
        bleControllerMapper: BleDeviceMapper,
        bleProfileMapper: BleProfileMapper,
        bleGameProfileMapper: BleGameProfileMapper,
        profileMapper: ProfileMapper,
        btManager: BluetoothManager
    ): BleDeviceProvider {
        // Declared as BleDeviceProvider but built as BleDeviceRepositoryImpl. Only btManager is
        // passed by name; the earlier arguments are positional and must follow the constructor's
        // order. Three of them are UUIDs of the same type, so swapping them would still compile.
        return BleDeviceRepositoryImpl(
            contextProvider,
            chUuid,
            readChUuid,
            writeChUuid,
            bleControllerMapper,
            bleProfileMapper,
            bleGameProfileMapper,
            profileMapper,
            btManager = btManager
        )
    }
}
