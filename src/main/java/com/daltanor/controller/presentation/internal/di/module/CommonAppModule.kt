/*
 * Application-wide bindings of the controller app: the application as its Context, the system
 * BluetoothManager and the coroutine context provider. Each is one shared instance per component.
 */
package com.daltanor.controller.presentation.internal.di.module

import android.bluetooth.BluetoothManager
import android.content.Context
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.AndroidApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonAppModule {
    @Provides
    @Singleton
    fun provideApplicationContext(application: AndroidApplication): Context = application

    @Provides
    @Singleton
    fun provideBtManager(context: Context): BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContextProvider = CoroutineContextProvider()
}
