/*
 * Gson model of a game's support flags, each an Int as sent in the JSON rather than a Boolean, and
 * each defaulting to 0 when absent.
 */
package com.daltanor.controller.data.cloud.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CldSupportGameInfoEntity(
    @SerializedName("is_blocked_controller")
    @Expose
    var isBlockedController: Int = 0,

    @SerializedName("is_controller_support")
    @Expose
    var isControllerSupport: Int = 0,

    @SerializedName("is_pubg_game")
    @Expose
    var isPubG: Int = 0
)
