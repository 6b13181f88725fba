/*
 * Combines the hotMonthGames list with per-genre GameByGenre groups; both lists are empty by
 * default.
 */
package com.daltanor.controller.presentation.model.discovery

data class GameDiscovery(
    var hotMonthGames: List<Game> = listOf(),
    var gamesByGenre: List<GameByGenre> = listOf()
)
