/*
 * Test helper: the controller's game data layers joined as GameModule, GameDbModule and
 * GameCloudModule join them, over the app's ObjectBox store "appBoxStore" and a cloud whose answers
 * (path -> JSON body) the test gives; other paths answer 404. close() closes the store and deletes
 * its files.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepositoryImpl
import com.daltanor.controller.data.cloud.entity.mapper.CldGameMapper
import com.daltanor.controller.data.cloud.entity.mapper.CldSupportGameMapper
import com.daltanor.controller.data.common.GameAppMapper
import com.daltanor.controller.data.database.entity.mapper.DbGameAppMapper
import com.daltanor.controller.data.database.entity.mapper.DbGameMapper
import com.daltanor.controller.data.database.entity.mapper.DbSupportGameMapper
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper
import com.daltanor.controller.presentation.internal.di.module.GameCloudModule
import com.daltanor.controller.presentation.internal.di.module.GameDbModule
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.robolectric.RuntimeEnvironment

class GameGraph(cloud: Map<String, String>) {
    val context = RuntimeEnvironment.getApplication()
    private val db = GameDbModule()
    private val store = db.providerDbBoxStore(context)
    val appManager = AppManager(context)
    val dbGameApps = db.provideDbGameAppRepository(db.provideDbAppGame(store), DbGameAppMapper(context))
    val dbSupportGames = db.provideDbSupportGameRepository(db.provideDbSupportGame(store), DbSupportGameMapper(context))
    val dbGames = db.provideDbGameRepository(db.provideDbGame(store), DbGameMapper(context), appManager)
    val sharedPrefs = SharedPrefRepositoryImpl(context)

    private val cldModule = GameCloudModule()
    private val retrofit = cldModule.provideRetrofit(
        cldModule.provideApiBaseUrlDefaultProfile(),
        cldModule.provideOKHttpClient(context).newBuilder().addInterceptor { chain ->
            val body = cloud[chain.request().url().encodedPath()]
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(if (body != null) 200 else 404).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), body ?: "")).build()
        }.build(),
        cldModule.provideGson()
    )
    private val network = NetworkStateManager(context)
    val cldSupportGames = cldModule.provideCloudSupportGameRepository(
        context, network, cldModule.provideCloudSupportGameApi(retrofit), CldSupportGameMapper()
    )
    val cldGames = cldModule.provideCloudGameRepository(context, network, cldModule.providCloudGameApi(retrofit), CldGameMapper())

    private val appMapper = AppMapper(context)
    val gameAppInteractor = GameAppInteractorImpl(
        appMapper, appManager, GameAppMapper(context, appMapper, appManager), dbGameApps,
        dbSupportGames, cldSupportGames, dbGames, cldGames, sharedPrefs
    )
    val gameInteractor = GameInteractorImpl(dbGames, cldGames, sharedPrefs, appManager)
    val appInteractor = AppInteractorImpl(appMapper, appManager, dbGameApps, dbSupportGames)

    fun close() {
        store.close()
        store.deleteAllFiles()
    }
}
