/*
 * Loads a single game by package name for a detail screen, then decides whether to offer its store
 * link or launch it, and pushes each result to the attached view. Lookups run on
 * Dispatchers.Default, and view callbacks switch to Main. The cached game field is shared state.
 * init must have filled it first, because checkInstalledOrNot, getApp and launchStoreOrPlayGame do
 * nothing while it is null.
 */
package com.daltanor.controller.presentation.view.discovery.detail

import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.domain.interactor.GameInteractor
import com.daltanor.controller.presentation.model.discovery.Game
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscoveryDetailPresenter @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val gameAppInteractor: GameAppInteractor,
    private val appManager: AppManager,
    private var gameInteractor: GameInteractor,
    contextProvider: CoroutineContextProvider
) : BasePresenter<DiscoveryDetailView>(contextProvider) {

    /**
     * This is set by the first successful lookup. Later init calls reuse it even if they pass a
     * different package name.
     */
    private var game: Game? = null

    fun init(packageName: String) {
        getGameByPackage(packageName)
    }

    fun setLastPlayedGame(packageName: String) {
        launch(Dispatchers.Default) {
            gameInteractor.setLastPlayedGame(packageName)
        }
    }

    fun checkInstalledOrNot() {
        launch(Dispatchers.Default) {
            try {
                game?.let { it ->
                    val installState = appManager.appInstalledOrNot(it.packageName)
                    withContext(Dispatchers.Main) {
                        // The view is told only when the install state changed. For example, a
                        // game stored as not installed that appManager now reports as installed is
                        // flipped to true and redrawn.
                        if (it.isInstalled != installState) {
                            it.isInstalled = installState
                            view()?.onGameUpdate(it)
                        }
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getApp() {
        game?.let {
            view()?.onGetApp(it.appUrl)
        }
    }

    /**
     * An installed game goes on to launch handling. Otherwise the view gets the app URL, the same
     * as from getApp.
     */
    fun launchStoreOrPlayGame() {
        game?.let {
            if (it.isInstalled) {
                showOptionOrPlayGame(it.packageName)
            } else {
                view()?.onGetApp(it.appUrl)
            }
        }
    }

    private fun getGameByPackage(packages: String) {
        launch(Dispatchers.Default) {
            if (game == null) {
                game = gameInteractor.getGame(packages)
            }
            withContext(Dispatchers.Main) {
                game?.let {
                    view()?.onGetGameDetail(it)
                }
            }
        }
    }

    /**
     * Launch options are shown only when a device is connected, the game isn't controller-blocked,
     * and both sides are connected. Every other path plays the game directly.
     */
    private fun showOptionOrPlayGame(packageName: String) {
        launch(Dispatchers.Default) {
            if (!deviceInteractor.isConnected()) {
                playGame(packageName)
                return@launch
            }

            // This local hides the cached game field and comes from gameAppInteractor, not
            // gameInteractor.
            val game = gameAppInteractor.getGame(packageName)
            if (game.isBlockedController) {
                playGame(packageName)
                return@launch
            }

            val sidedDeviceConnectMode = deviceInteractor.getSidedConnectMode()
            if (sidedDeviceConnectMode == SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED) {
                withContext(Dispatchers.Main) {
                    view()?.onShowLaunchOption(game)
                }
            } else {
                playGame(packageName)
            }
        }
    }

    private suspend fun playGame(packageName: String) {
        // This can be called from Default-dispatcher coroutines, so the view callback is moved
        // onto Main here.
        withContext(Dispatchers.Main) {
            view()?.onPlayGame(packageName)
        }
    }
}
