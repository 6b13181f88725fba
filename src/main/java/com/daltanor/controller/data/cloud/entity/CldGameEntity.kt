/*
 * Gson model for one game's store details. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor, and Gson keeps these defaults for keys missing from the JSON.
 */
package com.daltanor.controller.data.cloud.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys map to renamed properties: appIcon holds the app_icon_url value, and rating
 * defaults to 0f when absent.
 */
class CldGameEntity(
    @SerializedName("title")
    @Expose
    var title: String = "",

    @SerializedName("short_description")
    @Expose
    var shortDescription: String = "",

    @SerializedName("description")
    @Expose
    var description: String = "",

    @SerializedName("package_name")
    @Expose
    var packageName: String = "",

    @SerializedName("app_icon_url")
    @Expose
    var appIcon: String = "",

    @SerializedName("rating")
    @Expose
    var rating: Float = 0f,

    @SerializedName("feature_images")
    @Expose
    var featureImages: List<String> = listOf(),

    @SerializedName("app_url")
    @Expose
    var appUrl: String = "",

    @SerializedName("genres")
    @Expose
    var genres: List<String> = listOf()
)
