/*
 * Pairs compatible and untested game lists with a total count (default 0) and a mapping flag.
 */
package com.daltanor.controller.presentation.model

import com.daltanor.controller.presentation.model.launcher.GameApp

data class GameAppData(
    var compatibleGames: List<GameApp>,
    var unTestedGames: List<GameApp>,
    var totalGames: Int = 0,
    var isMappedWithSelectedGames: Boolean = false
)
