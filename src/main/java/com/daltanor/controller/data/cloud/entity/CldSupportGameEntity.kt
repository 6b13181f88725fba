/*
 * Gson model that links an app package and name to a controller, with controller_id stored as
 * deviceId, along with optional support flags in info.
 */
package com.daltanor.controller.data.cloud.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CldSupportGameEntity(
    @SerializedName("app_package_name")
    @Expose
    var packageName: String = "",

    @SerializedName("app_name")
    @Expose
    var name: String  = "",

    @SerializedName("controller_id")
    @Expose
    var deviceId: String = "",

    @SerializedName("info")
    @Expose
    var info: CldSupportGameInfoEntity? = null
) {
    // The no-argument constructor starts with an empty info object
    constructor() : this(info = CldSupportGameInfoEntity())
}
