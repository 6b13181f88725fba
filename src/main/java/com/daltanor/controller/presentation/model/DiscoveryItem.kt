/*
 * Holds one discovery category: its id, name, game list and a promoted game's details.
 */
package com.daltanor.controller.presentation.model

import java.util.ArrayList

data class DiscoveryItem(
    var id: Long = 0,
    var categoryName: String = "",
    var gameList: ArrayList<GameData>,
    var promotedGameName: String,
    var promotedGameDes: String,
    var promotedGameUrl: String
)
