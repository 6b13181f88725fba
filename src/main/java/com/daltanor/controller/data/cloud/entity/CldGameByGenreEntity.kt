/*
 * Gson model for one genre group in a discovery response: the genre name, its games, and the JSON
 * promoted_game, which is held as featuredGame and may be null.
 */
package com.daltanor.controller.data.cloud.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CldGameByGenreEntity(
    @SerializedName("genre")
    @Expose
    var genre: String = "",
    @SerializedName("games")
    @Expose
    var games: List<CldGameEntity> = listOf(),
    @SerializedName("promoted_game")
    @Expose
    var featuredGame: CldGameEntity? = null
)
