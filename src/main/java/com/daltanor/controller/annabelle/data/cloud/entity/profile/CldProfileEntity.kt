package com.daltanor.controller.annabelle.data.cloud.entity.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root profile. [info] contains nested game profile and control.
 */
class CldProfileEntity(
    @Expose @SerializedName("app_package_name") var appPackageName: String = "",
    @Expose @SerializedName("app_name") var name: String = "",
    @Expose @SerializedName("device_id", alternate = ["controller_id"]) var deviceId: String = "",
    @Expose @SerializedName("info") var info: CldInfoEntity? = null,
    @Expose(serialize = false) @SerializedName("updated_at") var lastUpdated: Long = 0L
) {
    // The no-arg constructor starts with an empty info object instead of null
    constructor() : this(info = CldInfoEntity())
}
