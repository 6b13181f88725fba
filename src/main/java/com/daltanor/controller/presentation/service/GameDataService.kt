/*
 * Runs game-data downloads as queued background work. The companion helpers enqueue intents,
 * onHandleWork dispatches them by action, and the download step sends local broadcasts before and
 * after the games update when the network is connected. The job field links the two actions, since
 * a stop request cancels the coroutine launched by the last start request.
 */
package com.daltanor.controller.presentation.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.daltanor.base.data.cloud.network.NetworkRepository
import com.daltanor.common.model.NetworkState
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.domain.interactor.GameInteractor

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class GameDataService : JobIntentService() {
    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var gameInteractor: GameInteractor

    @Inject
    lateinit var gameAppInteractor: GameAppInteractor

    lateinit var job : kotlinx.coroutines.Job

    /**
     * Injection runs here, before any queued work is handled, so the lateinit dependencies are set
     * by the time onHandleWork reads them.
     */
    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            // onHandleWork waits for the launched download to finish before it returns,
            // and each start request overwrites the stored job.
            ACTION_DISCOVERY_START_DOWNLOAD_DATA -> {
                job=GlobalScope.launch {
                    downloadGameData()
                }
                runBlocking { job.join() }
            }
            ACTION_STOP_DOWNLOAD_GAME_DATA -> stopDownloadGameData()
        }
    }

    suspend fun downloadGameData() {
        Timber.i("[downloadGameData]")

        // Only an exact CONNECTED value passes; a null value or any other state skips the download
        // and sends no broadcasts.
        if (networkRepository.networkState.valueOrNull == NetworkState.CONNECTED) coroutineScope {
            launch(Dispatchers.Default) {
                LocalBroadcastManager.getInstance(this@GameDataService).sendBroadcast(Intent(ACTION_LAUNCHER_START_DOWNLOAD_DATA))
            }

            // The discovery end broadcast goes out only after getGamesUpdate returns, so listeners
            // see start and end around the update.
            launch(Dispatchers.Default) {
                LocalBroadcastManager.getInstance(this@GameDataService).sendBroadcast(Intent(ACTION_DISCOVERY_START_DOWNLOAD_DATA))
                gameInteractor.getGamesUpdate()
                LocalBroadcastManager.getInstance(this@GameDataService).sendBroadcast(Intent(ACTION_DISCOVERY_END_DOWNLOAD_DATA))
            }
        }
    }

    private fun stopDownloadGameData() {
        Timber.i("[stopDownloadGameData]")
        // Covers a stop request that arrives before any start request has set the job.
        if(this::job.isInitialized)
            job.cancel()
    }

    companion object {
        const val ACTION_DISCOVERY_START_DOWNLOAD_DATA = "com.daltanor.controller.annabelle.ACTION_DISCOVERY_START_DOWNLOAD_DATA"
        const val ACTION_DISCOVERY_END_DOWNLOAD_DATA = "com.daltanor.controller.annabelle.ACTION_DISCOVERY_END_DOWNLOAD_DATA"
        const val ACTION_LAUNCHER_START_DOWNLOAD_DATA = "com.daltanor.controller.annabelle.ACTION_LAUNCHER_START_DOWNLOAD_DATA"
        const val ACTION_LAUNCHER_END_DOWNLOAD_DATA = "com.daltanor.controller.annabelle.ACTION_LAUNCHER_END_DOWNLOAD_DATA"
        const val ACTION_STOP_DOWNLOAD_GAME_DATA = "com.daltanor.controller.annabelle.ACTION_STOP_DOWNLOAD_GAME_DATA"
        /**
         * Both helpers enqueue with this same ID.
         */
        private const val JOB_ID = 1

        @JvmStatic
        fun startDownload(context: Context) {
            val intent = Intent(context, GameDataService::class.java)
            intent.action = ACTION_DISCOVERY_START_DOWNLOAD_DATA
            enqueueWork(context, GameDataService::class.java, JOB_ID, intent)
        }

        @JvmStatic
        fun stopDownload(context: Context) {
            val intent = Intent(context, GameDataService::class.java)
            intent.action = ACTION_STOP_DOWNLOAD_GAME_DATA
            enqueueWork(context, GameDataService::class.java, JOB_ID, intent)
        }

    }
}
