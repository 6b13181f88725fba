/*
 * Turns supported-game profile entities into launcher GameApp models. It reads three info flags
 * and sets each to false when info or the flag is missing.
 */
package com.daltanor.controller.data.cloud.entity.mapper

import com.daltanor.common.extensions.toBoolean
import com.daltanor.controller.data.cloud.entity.CldSupportGameEntity
import com.daltanor.controller.presentation.model.launcher.GameApp

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CldSupportGameMapper @Inject constructor() {

    fun toGameApp(entity: CldSupportGameEntity?): GameApp? {
        return entity?.let {
            GameApp().apply {
                this.packageName = entity.packageName
                this.name = entity.name
                this.deviceId = entity.deviceId
                this.blockedController = entity.info?.isBlockedController?.toBoolean() ?: false
                this.controllerSupport = entity.info?.isControllerSupport?.toBoolean() ?: false
                this.pubG = entity.info?.isPubG?.toBoolean() ?: false
            }
        }
    }

    fun toGameApps(entities: List<CldSupportGameEntity>): List<GameApp> {
        // Every non-null entity maps to a GameApp, so the result matches the input in length and
        // order.
        return entities.flatMap { toGameApp(it)?.run { ArrayList<GameApp>().apply { this@run?.let { this.add(it) } } }
            ?: throw NullPointerException()}
    }

}
