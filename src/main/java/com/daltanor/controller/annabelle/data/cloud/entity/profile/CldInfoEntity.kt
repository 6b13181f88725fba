package com.daltanor.controller.annabelle.data.cloud.entity.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Profile "info" blob: [gameProfile] and [control] (both optional).
 */
class CldInfoEntity(
    @Expose @SerializedName("game_profile") var gameProfile: CldGameProfileEntity? = null,
    @Expose @SerializedName("control") var control: CldControlEntity? = null
)
