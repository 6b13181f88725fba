/*
 * Looks up one game by its package name, then asks the presenter, on the main thread, to either
 * show its options or start playing it.
 */
package com.daltanor.controller.presentation.view.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastGameLauncher(private val presenter: LauncherFragmentPresenter) {
    suspend operator fun invoke(packageName: String) {
        val game = presenter.gameAppInteractor.getGame(packageName)

        withContext(Dispatchers.Main) {
            with(presenter) {
                showOptionOrPlayGame(false, game)
            }
        }
    }
}
