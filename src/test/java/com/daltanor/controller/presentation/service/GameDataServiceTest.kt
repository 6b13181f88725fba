/*
 * The catalogue download (J9): the service, run with the work that startDownload queues (the app
 * queues it on a network reconnect, J1), downloads the catalogue of the replacement server into
 * the app's DB between its start and end broadcasts, and does nothing while the app's network
 * watcher has seen no network.
 */
package com.daltanor.controller.presentation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.presentation.service.GameDataService.Companion.ACTION_DISCOVERY_END_DOWNLOAD_DATA
import com.daltanor.controller.presentation.service.GameDataService.Companion.ACTION_DISCOVERY_START_DOWNLOAD_DATA
import com.daltanor.controller.presentation.service.GameDataService.Companion.ACTION_LAUNCHER_START_DOWNLOAD_DATA
import com.daltanor.standin.CloudServer
import com.daltanor.standin.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameDataServiceTest {

    @After
    fun stopServer() = CloudServer.stop()

    @Test
    fun downloadsTheCatalogueIntoTheDbBetweenItsBroadcastsOnceTheNetworkIsUp() {
        StandIns.switchOn()
        val app = AppLauncher.application()
        val received = mutableListOf<String>()
        val actions = listOf(ACTION_LAUNCHER_START_DOWNLOAD_DATA, ACTION_DISCOVERY_START_DOWNLOAD_DATA, ACTION_DISCOVERY_END_DOWNLOAD_DATA)
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.action!!
            }
        }, IntentFilter().apply { actions.forEach(::addAction) })

        val service = Robolectric.buildService(GameDataService::class.java).create().get()
        val work = Intent(app, GameDataService::class.java).setAction(ACTION_DISCOVERY_START_DOWNLOAD_DATA)
        val handleWork = GameDataService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }

        handleWork.invoke(service, work)
        AppLauncher.settle(1000)
        assertEquals(emptyList<String>(), received)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork) }
        handleWork.invoke(service, work)
        AppLauncher.idleUntil { received.takeIf { ACTION_DISCOVERY_END_DOWNLOAD_DATA in it } }
        assertEquals(actions.toSet(), received.toSet())
        // the launcher's start goes out from its own coroutine, so only the discovery pair has an order
        assertTrue(received.indexOf(ACTION_DISCOVERY_START_DOWNLOAD_DATA) < received.indexOf(ACTION_DISCOVERY_END_DOWNLOAD_DATA))
        val hotGames = runBlocking { service.gameInteractor.getHotMonthGames() }
        assertEquals(listOf("Block Cascade", "Star Front", "Turbo Drift"), hotGames.map { it.name }.sorted())
    }
}
