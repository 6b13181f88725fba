/*
 * Test helper: the controller-accessory data layer built as AnnabelleDbModule, AnnabelleBtModule
 * and AnnabelleCloudModule build it (with no controller connected), on the app's own ObjectBox store ("annabelleBoxStore").
 * close() closes the store and deletes its files.
 */
package com.daltanor.controller.annabelle

import android.bluetooth.BluetoothManager
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.data.bluetooth.BleDeviceMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleGameProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BleProfileMapper
import com.daltanor.controller.annabelle.data.bluetooth.BtDeviceMapper
import com.daltanor.controller.annabelle.data.cloud.entity.profile.mapper.CldProfileMapper
import com.daltanor.controller.annabelle.data.common.mapper.ProfileMapper
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchMapper
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceMapper
import com.daltanor.controller.annabelle.data.database.entity.device.mapper.DbDeviceTypeMapper
import com.daltanor.controller.annabelle.data.database.entity.profile.mapper.DbProfileMapper
import com.daltanor.controller.annabelle.data.database.entity.profile_default.mapper.DbDefProfileMapper
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleBtModule
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleCloudModule
import com.daltanor.controller.annabelle.presentation.internal.di.module.AnnabelleDbModule
import org.robolectric.RuntimeEnvironment

class AnnabelleData {
    val context = RuntimeEnvironment.getApplication()
    private val db = AnnabelleDbModule()
    private val bt = AnnabelleBtModule()
    private val cloud = AnnabelleCloudModule()
    private val typeMapper = DbDeviceTypeMapper()

    val store = db.providerDbBoxStore(context)
    val dbGameLaunch = db.provideDbGameLaunch(store)
    val deviceRepository = db.provideDbDeviceRepository(db.provideDbDevice(store), DbDeviceMapper(typeMapper))
    val profileRepository = db.provideDbProfileRepository(db.provideDbProfile(store), DbProfileMapper(context, typeMapper))
    val defProfileRepository = db.provideDbDefProfileRepository(db.providDbDefProfile(store), DbDefProfileMapper(context, typeMapper))
    val gameLaunchRepository = db.provideDbGameLaunchRepository(dbGameLaunch, DbGameLaunchMapper(context))
    val sharedPrefRepository = db.provideSharedPrefRepository(context)
    val profileMapper = ProfileMapper(context)
    val cloudProfileRepository = cloud.provideCloudProfileRepository(
        NetworkStateManager(context),
        cloud.provideCloudProfileApi(cloud.provideRetrofit(cloud.provideProfileEndPoint(), cloud.provideOKHttpClient(context), cloud.provideGson())),
        CldProfileMapper(typeMapper)
    )
    private val btManager = context.getSystemService(BluetoothManager::class.java)
    val bleDeviceProvider = bt.provideBleDeviceProvider(
        CoroutineContextProvider(), bt.provideBleChUuid(), bt.provideBleChReadUuid(), bt.provideBleChWriteUuid(),
        BleDeviceMapper(), BleProfileMapper(), BleGameProfileMapper(), profileMapper, btManager
    )
    val btRepository = bt.provideBtRepository(context, btManager)
    val bleScannerRepository = BtDeviceMapper(typeMapper).let { btDeviceMapper ->
        bt.provideBleSannerRepository(context, btRepository, btDeviceMapper, bt.provideScanner(
            bt.provideBleServiceAdsUuid(), bt.provideBleServiceDfuAdsUuid(), bt.provideBleScanner(btManager), btDeviceMapper
        ))
    }

    fun close() {
        store.close()
        store.deleteAllFiles()
    }
}
