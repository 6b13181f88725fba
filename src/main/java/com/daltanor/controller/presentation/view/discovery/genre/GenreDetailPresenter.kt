/*
 * Loads the games for a genre on a background dispatcher, caches the result, and decides what
 * tapping a game does: open the store, launch it directly, or offer launch options. Work runs on
 * Dispatchers.Default and switches to Dispatchers.Main before touching the view.
 */
package com.daltanor.controller.presentation.view.discovery.genre

import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.common.view.base.BasePresenter
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceConnectMode
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.domain.interactor.GameAppInteractor
import com.daltanor.controller.domain.interactor.GameInteractor
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenreDetailPresenter @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val gameInteractor: GameInteractor,
    private val gameAppInteractor: GameAppInteractor,
    contextProvider: CoroutineContextProvider
) : BasePresenter<GenreDetailView>(contextProvider) {

    /**
     * Cached genre result reused across calls; cleared when the game interactor reports data
     * changes.
     */
    private var gameByGenre: GameByGenre? = null

    override fun init() {
    }

    fun getGameByGenre(genre: String) {
        // Checked before launching, so a stale cache is dropped before the coroutine reads it.
        if (gameInteractor.hasDataChanges()) {
            gameByGenre = null
        }
        view()?.onShowProgress()
        launch(Dispatchers.Default) {
            // A cached result is reused as is, whatever genre is passed; the interactor is queried
            // only when the cache is empty.
            var result = gameByGenre
            if (result == null) {
                result = gameInteractor.getGameByGenre(genre)
            }
            gameByGenre = result

            withContext(Dispatchers.Main) {
                // The view is updated and progress hidden only when a result exists.
                gameByGenre?.let { game ->
                    view()?.onGetGameByGenre(game)
                    view()?.onHideProgress()
                }
            }
        }
    }

    fun setLastPlayedGame(packageName: String) {
        // Runs in the background; no result or error is reported to the view.
        launch(Dispatchers.Default) { gameInteractor.setLastPlayedGame(packageName) }
    }

    fun launchStoreOrPlayGame(game: Game) {
        if (game.isInstalled) {
            showOptionOrPlayGame(game.packageName)
        } else {
            view()?.showPlayStore(game.appUrl)
        }
    }

    fun showGameDetail(game: Game) {
        view()?.onShowGameDetail(game)
    }

    private suspend fun playGame(packageName: String) {
        withContext(Dispatchers.Main) {
            view()?.onShowProgress()

            // Progress shows for 300 ms before the launch and hides 200 ms after it; delay
            // suspends without blocking the main thread.
            delay(300)

            view()?.onPlayGame(packageName)

            delay(200)
            view()?.onHideProgress()
        }
    }

    private fun showOptionOrPlayGame(packageName: String) {
        launch(Dispatchers.Default) {
            // Checks run in order: no device connected, or a controller-blocked game, launches
            // directly; only TWO_SIDED_BOTH_CONNECTED shows launch options.
            if (!deviceInteractor.isConnected()) {
                playGame(packageName)
                return@launch
            }

            val gameApp = gameAppInteractor.getGame(packageName)

            if (gameApp.isBlockedController()) {
                playGame(packageName)
                return@launch
            }

            when (deviceInteractor.getSidedConnectMode()) {
                SidedDeviceConnectMode.TWO_SIDED_BOTH_CONNECTED -> {
                    withContext(Dispatchers.Main) {
                        view()?.onShowLaunchOption(gameApp)
                    }
                }
                else -> {
                    playGame(packageName)
                }
            }
        }
    }

}
