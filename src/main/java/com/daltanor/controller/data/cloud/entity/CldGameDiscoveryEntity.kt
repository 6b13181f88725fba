/*
 * Gson model for a game discovery response: an optional hot-this-month list, which can be null,
 * and the per-genre groups, which default to an empty list.
 */
package com.daltanor.controller.data.cloud.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CldGameDiscoveryEntity(
    @SerializedName("hot_this_month")
    @Expose
    var hotMonthGames: List<CldGameEntity>? = null,

    @SerializedName("games_by_genre")
    @Expose
    var gamesByGenre: List<CldGameByGenreEntity> = listOf()
)
