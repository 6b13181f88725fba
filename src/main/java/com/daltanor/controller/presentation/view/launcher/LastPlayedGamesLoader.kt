/*
 * Fetches the last-played games, keeps them on the presenter, and then shows them on the main
 * thread.
 */
package com.daltanor.controller.presentation.view.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastPlayedGamesLoader(private val presenter: LauncherFragmentPresenter) {
    suspend operator fun invoke() {
        // This fetch runs in the caller's coroutine context. Only the display step below is moved
        // to the main dispatcher.
        presenter.playedGames = presenter.gameAppInteractor.getLastPlayedGames()
        withContext(Dispatchers.Main) {
            with(presenter) { showLastPlayedGames() }
        }
    }
}
