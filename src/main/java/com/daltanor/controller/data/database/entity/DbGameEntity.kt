/*
 * Stored row of one catalogue game in the "appBoxStore" ObjectBox store, filed under one genre
 * (listGenre); feature images and genres are kept as JSON array strings. The field names are the
 * column names of DbGameEntity_, which the store fills on read.
 */
package com.daltanor.controller.data.database.entity

data class DbGameEntity(
    var id: Long = 0L,
    var packageName: String = "",
    var title: String = "",
    var shortDescription: String = "",
    var description: String = "",
    var appIcon: String = "",
    var rating: Float = 0f,
    var featureImages: String = "[]",
    var appUrl: String = "",
    var listGenre: String = "",
    var genres: String = "[]",
    var isHotMonth: Boolean = false,
    var isFeatured: Boolean = false
)
