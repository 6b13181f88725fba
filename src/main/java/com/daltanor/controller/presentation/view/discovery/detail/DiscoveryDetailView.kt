/*
 * Callbacks the discovery detail presenter uses to push results to its screen: a store link,
 * updated or detailed game data, launch options, and a request to start a game.
 */
package com.daltanor.controller.presentation.view.discovery.detail

import com.daltanor.common.view.base.BaseView
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.launcher.GameApp

interface DiscoveryDetailView : BaseView {

  fun onGetApp(url: String)

  fun onGameUpdate(game: Game)

  fun onGetGameDetail(game: Game)

  fun onShowLaunchOption(gameApp: GameApp)

  fun onPlayGame(packageName: String)

}
