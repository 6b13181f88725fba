/*
 * Publishes the played games to the view, or an empty list when there are no compatible games, and
 * switches the launcher background to match.
 */
package com.daltanor.controller.presentation.view.launcher

import timber.log.Timber

internal inline operator fun LauncherFragmentPresenter.LauncherFragmentPresenterGetLastPlayedGames.invoke() {
    if (presenter.compatibleGames.isEmpty()) {
        Timber.d("[getLastPlayedGames] Last Played Games - set to empty")
        presenter.view?.onGetLastPlayedGame(listOf())
        // While a fetch is running, the background is left as it is, and getGames sets it after
        // loading.
        if (!presenter.isFetchingGames)
            presenter.view?.onShowLauncherBackground(presenter.totalGames == 0)
    } else {
        Timber.d("[getLastPlayedGames] Last Played Games - size: ${presenter.playedGames.size}")
        presenter.view?.onGetLastPlayedGame(presenter.playedGames)
        presenter.view?.onShowLauncherBackground(presenter.playedGames.isNotEmpty())
    }
}
