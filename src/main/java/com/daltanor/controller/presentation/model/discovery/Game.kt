/*
 * Holds one game's listing data: text, image strings, rating, genres and three flags. Every
 * property is a mutable var with a default, so Game() builds an empty entry to be filled later.
 */
package com.daltanor.controller.presentation.model.discovery

data class Game(
    var id: Long = 0,
    var title: String = "",
    var packageName: String = "",
    var shortDescription: String = "",
    var description: String = "",
    var appIcon: String = "",
    var rating: Float = 0f,
    var featureImages: List<String> = listOf(),
    var appUrl: String = "",
    var listGenre: String = "",
    var genres: List<String> = listOf(),
    var isHotMonth: Boolean = false,
    var isFeatured: Boolean = false,
    var isInstalled: Boolean = false,
)
