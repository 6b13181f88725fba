/*
 * Root binding module for the controller app. Its includes pull in the Bluetooth, database, cloud,
 * view model, activity, fragment and service modules, and its own methods build the navigator,
 * five interactors and two Context-backed repositories. Every method here is Singleton, so each
 * object is built on first request and then shared by everything the component injects. The
 * interactors get their repositories, mappers and BLE providers from the included modules or from
 * constructor-injected classes, and a missing one is a compile-time error.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import android.content.Context

import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtRepository
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.repository.BleScannerRepository
import com.daltanor.controller.annabelle.data.cloud.repository.CldProfileRepository
import com.daltanor.controller.annabelle.data.common.mapper.DeviceMapper
import com.daltanor.controller.annabelle.data.common.mapper.FwDataMapper
import com.daltanor.controller.annabelle.data.common.mapper.GameProfileMapper
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepository
import com.daltanor.controller.annabelle.data.common.repository.DfuUpdaterRepositoryImpl
import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepository
import com.daltanor.controller.annabelle.data.common.repository.GameOverlayUtilsRepositoryImpl
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractor
import com.daltanor.controller.annabelle.domain.interactor.ConfigInteractorImpl
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractorImpl
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameLaunchInteractorImpl
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.GameProfileInteractorImpl
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractorImpl
import com.daltanor.controller.annabelle.presentation.view.common.Navigator
import com.daltanor.controller.annabelle.presentation.view.common.NavigatorImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Any component that installs this module gets every included binding too, so the interactors
 * below can request DbDeviceRepository, BtRepository and the rest without providing them here.
 */
@Module(
    includes = [
        AnnabelleBtModule::class,
        AnnabelleViewModelModule::class,
        AnnabelleActivityModule::class,
        AnnabelleBtModule::class,
        AnnabelleDbModule::class,
        AnnabelleFragmentModule::class,
        AnnabelleCloudModule::class,
        AnnabelleServiceModule::class
    ]
)
class AnnabelleModule {

    // region Navigation
    @Provides
    @Singleton
    fun provideNavigator(): Navigator {
        // Built with no arguments, so the same navigator instance serves every injected activity
        // and fragment.
        return NavigatorImpl()
    }
    // endregion

    // region Interactor
    @Provides
    @Singleton
    fun provideConfigInteractor(
        sharedPrefRepository: SharedPrefRepository
    ): ConfigInteractor {
        // Config reads go through SharedPrefRepository, which the profile, game profile and game
        // launch interactors also receive.
        return ConfigInteractorImpl(sharedPrefRepository)
    }

    @Provides
    @Singleton
    fun provideDeviceInteractor(
        deviceMapper: DeviceMapper,
        bleDeviceMapper: BleDeviceMapper,
        fwDataMapper: FwDataMapper,
        dbDeviceRepository: DbDeviceRepository,
        bleScannerRepository: BleScannerRepository,
        btRepository: BtRepository,
        bleDeviceProvider: BleDeviceProvider
    ): DeviceInteractor {
        // Constructor arguments are positional and follow the parameter order here, so swapping
        // two parameters of the same type would still compile but wire them wrongly.
        return DeviceInteractorImpl(
            deviceMapper,
            bleDeviceMapper,
            fwDataMapper,
            dbDeviceRepository,
            bleScannerRepository,
            btRepository,
            bleDeviceProvider
        )
    }

    @Provides
    @Singleton
    fun provideProfileInteractor(
        dbDeviceRepository: DbDeviceRepository,
        dbProfileRepository: DbProfileRepository,
        dbDefProfileRepository: DbDefProfileRepository,
        cldProfileRepository: CldProfileRepository,
        sharedPrefRepository: SharedPrefRepository,
        profileMapper: ProfileMapper,
        bleDeviceProvider: BleDeviceProvider
    ): ProfileInteractor {
        // The constructor takes profileMapper first, unlike the parameter list, so the argument
        // order follows ProfileInteractorImpl rather than this signature.
        return ProfileInteractorImpl(
            profileMapper,
            dbDeviceRepository,
            dbProfileRepository,
            dbDefProfileRepository,
            cldProfileRepository,
            sharedPrefRepository,
            bleDeviceProvider
        )
    }

    @Provides
    @Singleton
    fun provideGameProfileInteractor(
        gameProfileMapper: GameProfileMapper,
        dbDeviceRepository: DbDeviceRepository,
        dbProfileRepository: DbProfileRepository,
        dbDefProfileRepository: DbDefProfileRepository,
        cldProfileRepository: CldProfileRepository,
        sharedPrefRepository: SharedPrefRepository,
        profileMapper: ProfileMapper,
        bleDeviceProvider: BleDeviceProvider
    ): GameProfileInteractor {
        // Takes everything the profile interactor takes plus GameProfileMapper, which goes first;
        // profileMapper comes after sharedPrefRepository here.
        return GameProfileInteractorImpl(
            gameProfileMapper,
            dbDeviceRepository,
            dbProfileRepository,
            dbDefProfileRepository,
            cldProfileRepository,
            sharedPrefRepository,
            profileMapper,
            bleDeviceProvider
        )
    }

    @Provides
    @Singleton
    fun provideGameLaunchInteractor(
        dbGameLaunchRepository: DbGameLaunchRepository,
        sharedPrefRepository: SharedPrefRepository
    ): GameLaunchInteractor {
        // Depends only on DbGameLaunchRepository and SharedPrefRepository, with no Bluetooth or
        // cloud source.
        return GameLaunchInteractorImpl(dbGameLaunchRepository, sharedPrefRepository)
    }
    // endregion

    // region Repository
    @Provides
    @Singleton
    fun provideGameOverlayUtilsRepository(context: Context): GameOverlayUtilsRepository {
        // Context comes from another binding in the component, and the singleton holds it for the
        // component's whole life.
        return GameOverlayUtilsRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideDfuUpdaterRepository(context: Context): DfuUpdaterRepository {
        // Same pattern as the overlay repository: one instance holding the component's Context.
        return DfuUpdaterRepositoryImpl(context)
    }
    //endregion
}
