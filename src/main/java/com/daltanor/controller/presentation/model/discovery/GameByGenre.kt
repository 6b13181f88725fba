/*
 * Groups Game entries under one genre string, with an optional featuredGame that defaults to null.
 */
package com.daltanor.controller.presentation.model.discovery

data class GameByGenre(
    var genre: String = "",
    var games: List<Game> = listOf(),
    var featuredGame: Game? = null,
)
