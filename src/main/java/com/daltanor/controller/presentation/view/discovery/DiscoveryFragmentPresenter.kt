/*
 * Loads genre-grouped games and the month's featured games, caches both in memory, and passes them
 * to the view. Fetching runs on the Default dispatcher, and every view call switches to Main. A
 * fresh game fetch is followed by a cloud update request. The Bluetooth and location callbacks
 * from the base presenter are only logged.
 */
package com.daltanor.controller.presentation.view.discovery

import com.daltanor.base.data.common.repository.LocationRepository
import com.daltanor.base.presentation.view.bluetooth.BaseBtPresenter
import com.daltanor.ble.BleDeviceProvider
import com.daltanor.ble.BtAclRepository
import com.daltanor.ble.BtRepository
import com.daltanor.ble.model.BluetoothAdapterState
import com.daltanor.common.model.ConnectionState
import com.daltanor.common.model.LocationGpsState
import com.daltanor.common.util.CoroutineContextProvider
import com.daltanor.controller.annabelle.domain.interactor.DeviceInteractor
import com.daltanor.controller.domain.interactor.GameInteractor
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class DiscoveryFragmentPresenter @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val gameInteractor: GameInteractor,
    locationRepository: LocationRepository,
    btAclRepository: BtAclRepository,
    btRepository: BtRepository,
    bleDeviceProvider: BleDeviceProvider,
    contextProvider: CoroutineContextProvider
) : BaseBtPresenter<DiscoveryFragmentView>(
    locationRepository,
    btAclRepository,
    btRepository,
    bleDeviceProvider,
    contextProvider
) {
    var currentBackgroundUrl: String? = null
    /**
     * An empty list means not loaded, so a fetch that returns no games is repeated on every
     * loadGames call; getCachedGames and onResume read this same cache.
     */
    var games: List<GameByGenre> = emptyList()
    private var hotGames: List<MainFeaturedGame> = emptyList()

    fun loadGames() {
        launch(Dispatchers.Default) {
            // True only when this call fetched games itself, so a cloud update is requested once
            // per fresh fetch and never for cached data.
            var getUpdates = false
            if (games.isEmpty()) {
                withContext(Dispatchers.Main) {
                    view()?.showShimmer(true)
                }
                games = gameInteractor.getGames()
                // Ascending by genre, so fetched genres "Racing", "Action" reach the view as
                // "Action", "Racing".
                games = games.sortedBy { it.genre }
                getUpdates = true
            }
            // When games were already cached, the shimmer was never shown and the list is
            // delivered immediately.
            withContext(Dispatchers.Main) {
                view()?.onGetGames(games)
            }

            if (hotGames.isEmpty()) {
                hotGames = gameInteractor.getHotMonthGames()
            }

            // The shimmer is hidden only after both lists are delivered; when both were cached,
            // false is still sent.
            withContext(Dispatchers.Main) {
                view()?.onGetHotMonthGames(hotGames)
                view()?.showShimmer(false)
            }
            // Runs after the view has both lists, so the update does not delay what the user sees.
            if (getUpdates) {
                Timber.d("[getGames] Get updates from cloud!")
                // Update Games
                gameInteractor.getGamesUpdate()
            }
        }
    }

    fun getGamesUpdate() {
        launch(Dispatchers.Default) {
            Timber.d("[getGames] Get updates from cloud!")
            gameInteractor.getGamesUpdate()
        }
    }

    override fun onResume() {
        super.onResume()

        // Scrolling is enabled only once the game cache holds data.
        if (games.isEmpty()) {
            view()?.setScrollingBehaviorDiscovery(false)
        } else {
            view()?.setScrollingBehaviorDiscovery(true)
        }
    }

    /**
     * Shows the shimmer, then returns the fetched games sorted by genre without storing them in
     * games.
     */
    private suspend fun getGameFromBackend(): List<GameByGenre> {
        withContext(Dispatchers.Main) {
            view()?.showShimmer(true)
        }

        return gameInteractor.getGames()
            .sortedBy { it.genre }
    }

    fun showGameDetail(game: Game) {
        view()?.onShowGameDetail(game)
    }

    fun getCachedGames(): List<GameByGenre> {
        return games
    }

    fun showGenre(genre: String) {
        view()?.onShowGenre(genre)
    }

    /**
     * These state changes are logged and change no presenter or view state.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onConnectionStateChanged] Device Connection - state: $state")
    }

    override fun onBtAdapterStateChanged(state: BluetoothAdapterState) {
        Timber.i("[onBtAdapterStateChanged] Bluetooth connection - state: $state")
    }

    override fun onBtAclConnectionStateChanged(state: ConnectionState) {
        Timber.i("[onBtAclConnectionStateChanged] Bluetooth ACL connection - state: $state")
    }

    override fun onBtLocationGpsStateChanged(state: LocationGpsState) {
        Timber.i("[onBtLocationGpsStateChanged] Bluetooth GPS location - state: $state")
    }
}
