/*
 * Runs profile merging in the background, but only when the device is online and the user is
 * logged in. Callers queue work through enqueueWork. The system then creates the service, onCreate
 * injects the dependencies, and onHandleWork checks both conditions before it starts the merge.
 */
package com.daltanor.controller.annabelle.presentation.internal

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.daltanor.base.data.cloud.network.NetworkStateManager
import com.daltanor.controller.annabelle.domain.interactor.ProfileInteractor
import com.tallavik.android.auth.certificate.CertAuthenticationModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class SyncService : JobIntentService() {
    companion object {
        /**
         * JobIntentService requires the same job id for every enqueue of one service class.
         */
        fun enqueueWork(context: Context, work: Intent) {
            Timber.i("[enqueueWork] Merge/Sync Data - Trying to enqueue the sync service...")
            JobIntentService.enqueueWork(context, SyncService::class.java, 1000, work)
        }
    }

    @Inject lateinit var networkStateManager: NetworkStateManager
    @Inject lateinit var profileInteractor: ProfileInteractor

    override fun onCreate() {
        super.onCreate()
        // Injection has to happen here, before onHandleWork reads the lateinit fields, because
        // reading them uninitialised would throw.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        Timber.i("[onHandleWork] Merge/Sync Data - Let's check network connection and user logged-in status before syncing.")

        val hasNetwork = networkStateManager.isConnected()
        val isLoggedIn = CertAuthenticationModel.getInstance().isLoggedIn
        val shouldMerge = hasNetwork && isLoggedIn

        Timber.i("[onHandleWork] Merge/Sync Data - will merge: $shouldMerge, has network: $hasNetwork, login: $isLoggedIn")

        if (shouldMerge) {
            // The merge runs on the Default dispatcher, and onHandleWork blocks until it finishes
            // so the work stays active for the whole merge.
            runBlocking(Dispatchers.Default) {
                profileInteractor.mergeProfiles()
            }
        }
    }
}
