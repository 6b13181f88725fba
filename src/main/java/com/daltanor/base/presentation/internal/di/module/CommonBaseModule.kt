/*
 * Root Dagger module for the base layer. It pulls in the activity, fragment and view-model
 * modules, and binds each repository interface and the Bluetooth navigator to its implementation.
 * Providers marked Singleton yield one shared instance per component, while the location
 * repository is created anew for each request.
 */
package com.daltanor.base.presentation.internal.di.module

import android.content.Context
import com.daltanor.base.data.cloud.network.NetworkRepository
import com.daltanor.base.data.cloud.network.NetworkRepositoryImpl
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.base.data.common.repository.AppOpsManagerRepository
import com.daltanor.base.data.common.repository.AppOpsManagerRepositoryImpl
import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.data.common.repository.LocationRepositoryImpl
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigator
import com.daltanor.base.presentation.view.bluetooth.BaseBtNavigatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [CommonBaseActivityModule::class, CommonBaseFragmentModule::class, CommonBaseViewModelModule::class])
class CommonBaseModule {
    @Singleton
    @Provides
    fun provideNavigator(): BaseBtNavigator = BaseBtNavigatorImpl()

    /**
     * Unscoped, so each injection gets its own LocationRepositoryImpl with a separate receiver and
     * channel. onCreate and onDestroy must be called on that same instance.
     */
    @Provides
    fun provideLocationRepository(context: Context): LocationRepository = LocationRepositoryImpl(context)

    @Singleton
    @Provides
    fun provideNetworkRepository(context: Context, networkStateManager: NetworkStateManager): NetworkRepository =
        NetworkRepositoryImpl(context, networkStateManager)

    @Singleton
    @Provides
    fun provideAppOpsManagerRepository(context: Context): AppOpsManagerRepository = AppOpsManagerRepositoryImpl(context)
}
