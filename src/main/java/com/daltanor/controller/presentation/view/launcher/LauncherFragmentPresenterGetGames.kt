/*
 * Loads the launcher's game lists on a background coroutine and pushes them to the view on the
 * main thread. It calls gameAppInteractor only when nothing is loaded yet or a refresh is asked
 * for, stores the sorted lists and counts on the presenter, then hands off to getLastPlayedGames.
 * isFetchingGames marks the run while it is in progress.
 */
package com.daltanor.controller.presentation.view.launcher

import com.daltanor.common.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun LauncherFragmentPresenter.getGames(isRefresh: Boolean) {
    isFetchingGames = true

    // The no-network notice shows only when nothing is loaded yet, and the fetch still goes ahead.
    if (!networkRepository.hasNetwork && totalGames == 0)
        withContext(Dispatchers.Main) { view?.onNoNetworkConnection() }

    var checkUpdate = false

    // A cloud update check runs only after the first, empty load, once the view has been filled.
    if (totalGames == 0) checkUpdate = true

    if (totalGames == 0 || isRefresh) {
        withContext(Dispatchers.Main) {
            if (totalGames == 0 && !isMappedWithSelectedGames)
                view?.showProgress()
            view?.onShowLauncherBackground(false)
        }

        val result = gameAppInteractor.getGameAppData()

        if (result is Result.Success) {
            compatibleGames = result.data.compatibleGames
            unTestedGames = result.data.unTestedGames
            totalGames = result.data.totalGames
            isMappedWithSelectedGames = result.data.isMappedWithSelectedGames
            // Names are lower-cased for sorting, so "apex" and "Zelda" sort alphabetically
            // regardless of case.
            compatibleGames = compatibleGames.sortedBy {
                it.name.toLowerCase()
            }
            unTestedGames = unTestedGames.sortedBy {
                it.name.toLowerCase()
            }
        }
    }

    withContext(Dispatchers.Main) {
        view?.onGetCompatibleGames(compatibleGames)
        view?.onGetUnTestedGames(unTestedGames)
        view?.onShowEmptyView(totalGames == 0)

        isFetchingGames = false

        if (totalGames == 0) {
            view?.onShowLauncherBackground(true)
        } else {
            // With no compatible games, the last-played name is reset before the last-played list
            // is refreshed.
            if (compatibleGames.isEmpty())
                lastPlayedGame = ""
            getLastPlayedGames()
        }
    }

    if (checkUpdate) {
        Timber.d("[getGameAppData] Get updates from cloud!")
        gameAppInteractor.getGameAppsUpdate()
    }
}
