/*
 * Pairs a game's name with its image URL; neither field has a default.
 */
package com.daltanor.controller.presentation.model

data class GameData(
    var gameName: String,
    var gameImageUrl: String
)
