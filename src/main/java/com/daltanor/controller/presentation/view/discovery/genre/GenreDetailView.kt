/*
 * Declares the callbacks a genre detail screen implements: showing games for a genre, opening the
 * store, launch options or game details, starting play, and toggling progress.
 */
package com.daltanor.controller.presentation.view.discovery.genre

import com.daltanor.common.view.base.BaseView
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.GameApp

interface GenreDetailView:BaseView {
    fun onGetGameByGenre(game: GameByGenre)
    fun showPlayStore(packageName:String)
    fun onShowLaunchOption(gameApp: GameApp)
    fun onPlayGame(packageName: String)
    /**
     * The game argument is nullable, so implementations must handle null.
     */
    fun onShowGameDetail(game: Game)
    fun onShowProgress()
    fun onHideProgress()
}
