/*
 * Fetches the most-played games off the caller's context, then hands the list to the presenter's
 * view on the main thread.
 */
package com.daltanor.controller.presentation.view.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MostPlayedGamesLoader(private val presenter: LauncherFragmentPresenter) {
    suspend operator fun invoke() {
        // load most played games with the interactor's default arguments
        val mostGames = presenter.gameAppInteractor.getMostPlayedGames()

        // return to main thread to update UI
        withContext(Dispatchers.Main) {
            // view() can return null, for example when no view is attached. In that case the
            // loaded list is dropped without being delivered.
            presenter.view()?.onGetMostPlayedGames(mostGames)
        }
    }
}
