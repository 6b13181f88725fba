/*
 * Creates the local storage graph. It opens one ObjectBox BoxStore under the name
 * annabelleBoxStore, builds a Db accessor per entity on that store, and pairs each accessor with
 * its mapper in a repository. Every binding is @Singleton, so all repositories share the same
 * store and accessor instances for the life of the component. SharedPrefRepositoryImpl is provided
 * alongside and needs only the Context.
 */
package com.daltanor.controller.annabelle.presentation.internal.di.module

import android.content.Context

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepositoryImpl
import com.daltanor.controller.annabelle.data.database.DbDefProfile
import com.daltanor.controller.annabelle.data.database.DbDefProfileImpl
import com.daltanor.controller.annabelle.data.database.DbDevice
import com.daltanor.controller.annabelle.data.database.DbDeviceImpl
import com.daltanor.controller.annabelle.data.database.DbGameLaunch
import com.daltanor.controller.annabelle.data.database.DbGameLaunchImpl
import com.daltanor.controller.annabelle.data.database.DbProfile
import com.daltanor.controller.annabelle.data.database.DbProfileImpl
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper
import com.daltanor.controller.annabelle.data.database.entity.MyObjectBox
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDefProfileRepositoryImpl
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepository
import com.daltanor.controller.annabelle.data.database.repository.DbDeviceRepositoryImpl
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepository
import com.daltanor.controller.annabelle.data.database.repository.DbGameLaunchRepositoryImpl
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepository
import com.daltanor.controller.annabelle.data.database.repository.DbProfileRepositoryImpl

import dagger.Module
import dagger.Provides

import io.objectbox.BoxStore

import javax.inject.Named
import javax.inject.Singleton

@Module
class AnnabelleDbModule {

    @Provides
    @Singleton
    @Named("annabelleBoxStore")
    fun providerDbBoxStore(context: Context): BoxStore {
        // ObjectBox throws if a second BoxStore is opened on a directory that is still open, so
        // this store must be built once and shared, which @Singleton ensures.
        return MyObjectBox.builder()
            .androidContext(context)
            .name("annabelleBoxStore")
            .build()
    }

    @Provides
    @Singleton
    fun provideDbDevice(@Named("annabelleBoxStore") boxStore: BoxStore): DbDevice {
        return DbDeviceImpl(boxStore)
    }

    /**
     * Repositories depend on the DbDevice interface rather than the BoxStore itself, with the
     * mapper passed in separately. The same pairing repeats below for profiles, default profiles
     * and game launches.
     */
    @Provides
    @Singleton
    fun provideDbDeviceRepository(
        dbDevice: DbDevice,
        dbDeviceMapper: DbDeviceMapper
    ): DbDeviceRepository {
        return DbDeviceRepositoryImpl(dbDevice, dbDeviceMapper)
    }

    @Provides
    @Singleton
    fun provideDbProfile(@Named("annabelleBoxStore") boxStore: BoxStore): DbProfile {
        return DbProfileImpl(boxStore)
    }

    /**
     * Default profiles get their own accessor and repository, separate from user profiles, though
     * both live in the same store.
     */
    @Provides
    @Singleton
    fun providDbDefProfile(@Named("annabelleBoxStore") boxStore: BoxStore): DbDefProfile {
        return DbDefProfileImpl(boxStore)
    }

    @Provides
    @Singleton
    fun provideDbProfileRepository(
        dbProfile: DbProfile,
        dbProfileMapper: DbProfileMapper
    ): DbProfileRepository {
        return DbProfileRepositoryImpl(dbProfile, dbProfileMapper)
    }

    @Provides
    @Singleton
    fun provideDbDefProfileRepository(
        dbDefProfile: DbDefProfile,
        dbDefProfileMapper: DbDefProfileMapper
    ): DbDefProfileRepository {
        return DbDefProfileRepositoryImpl(dbDefProfile, dbDefProfileMapper)
    }

    @Provides
    @Singleton
    fun provideDbGameLaunch(@Named("annabelleBoxStore") boxStore: BoxStore): DbGameLaunch {
        return DbGameLaunchImpl(boxStore)
    }

    @Provides
    @Singleton
    fun provideDbGameLaunchRepository(
        dbGameLaunch: DbGameLaunch,
        dbGameLaunchMapper: DbGameLaunchMapper
    ): DbGameLaunchRepository {
        return DbGameLaunchRepositoryImpl(dbGameLaunch, dbGameLaunchMapper)
    }

    @Provides
    @Singleton
    fun provideSharedPrefRepository(context: Context): SharedPrefRepository {
        return SharedPrefRepositoryImpl(context)
    }
}
