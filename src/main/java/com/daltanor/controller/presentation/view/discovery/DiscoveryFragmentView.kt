/*
 * Callbacks the discovery presenter makes on its screen: the loading shimmer, the games by genre,
 * the hot-this-month carousel, the host's scrolling, and opening a game or a genre. It extends the
 * Bluetooth view contract of the presenter's base.
 */
package com.daltanor.controller.presentation.view.discovery

import com.daltanor.base.presentation.view.bluetooth.BaseBtView
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

interface DiscoveryFragmentView : BaseBtView {
    fun showShimmer(show: Boolean)
    fun onGetGames(gamesByGenre: List<GameByGenre>)
    fun onGetHotMonthGames(games: List<MainFeaturedGame>)
    fun setScrollingBehaviorDiscovery(scroll: Boolean)
    fun onShowGameDetail(game: Game)
    fun onShowGenre(genre: String)
}
