/*
 * Bridges to the gamebridge FrameworkManager to launch a game by package name and to log its
 * resume and pause events. Launch results come back only through a callback, so they are written
 * into a holder object that is handed to the caller.
 */
package com.daltanor.controller.annabelle.data.common.repository

import android.content.Context
import com.melsavio.gamebridge.ApiCenter
import com.melsavio.gamebridge.api.ApiAppInfo
import com.melsavio.gamebridge.api.AppStatusCallback
import com.melsavio.gamebridge.api.FrameworkManager
import com.daltanor.controller.annabelle.presentation.model.OverlayGameLaunch
import javax.inject.Inject
import timber.log.Timber

class OverlayApiRepositoryImpl @Inject constructor(private val context: Context) :
    OverlayApiRepository {
    /**
     * The holder is returned as soon as launchApp returns; launchRunnable and launchStatus are set
     * only when onDoLaunch fires, so they stay unset until then.
     */
    override fun gameLaunch(appPackageName: String) =
        OverlayGameLaunch().also { data ->
            ApiCenter.getFrameworkManager().launchApp(
                context,
                appPackageName,
                object : FrameworkManager.LaunchStatusCallback {
                    override fun onLaunchStart(apiAppInfo: ApiAppInfo) {
                    }

                    override fun onDoLaunch(
                        apiAppInfo: ApiAppInfo,
                        status: Int,
                        runnable: Runnable?
                    ) {
                        data.launchRunnable = runnable
                        data.launchStatus = status
                    }
                }
            )
        }

    override fun gameState(appPackageName: String) {
        // Registers a new callback object on every call; it only logs and changes no app state.
        ApiCenter.getFrameworkManager().setAppStateCallback(object : AppStatusCallback {
            override fun onResume(pkgName: String) {
                Timber.i("[onResume] Overlay Game State: Game started - $pkgName")
            }

            override fun onPause(pkgName: String) {
                Timber.i("[onPause] Overlay Game State: Game paused - $pkgName")
            }
        })
    }
}
