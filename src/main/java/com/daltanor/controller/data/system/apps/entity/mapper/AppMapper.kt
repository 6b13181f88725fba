/*
 * Converts between stored app records, launcher app models and game app models, and merges the
 * device's app list with the saved game selections and the supported-game catalog. Each list
 * converter calls its single-item converter for every element. The single-item converters return
 * null only for null input. The merge step builds new App objects rather than changing the ones it
 * is given.
 */
package com.daltanor.controller.data.system.apps.entity.mapper

import android.content.Context
import com.daltanor.controller.data.system.apps.entity.AppEntity
import com.daltanor.controller.presentation.model.launcher.App
import com.daltanor.controller.presentation.model.launcher.GameApp
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppMapper @Inject constructor(private val context: Context) {

    fun toApp(entity: AppEntity?): App? {
        if (entity == null) return null
        val app = App()
        app.name = entity.name
        app.packageName = entity.packageName
        app.appIcon = entity.appIcon
        return app
    }

    /**
     * Elements are skipped only when toAppEntity returns null, which the non-null list type rules
     * out, so the output keeps the input's length and order.
     */
    fun toAppEntities(apps: List<App>): List<AppEntity> {
        val entities = arrayListOf<AppEntity>()
        apps.forEach { app ->
            toAppEntity(app)?.let {
                entities.add(it)
            }
        }
        return entities
    }

    fun toAppEntity(app: App?): AppEntity? {
        app ?: return null
        val entity = AppEntity()
        entity.name = app.name
        entity.packageName = app.packageName
        entity.appIcon = app.appIcon
        return entity
    }

    /**
     * Only name and package name are copied, so every other GameApp field keeps its default.
     */
    fun toGameApp(app: App?): GameApp? {
        app ?: return null
        val appGame = GameApp()
        appGame.name = app.name
        appGame.packageName = app.packageName
        return appGame
    }

    fun toApps(entities: List<AppEntity>): List<App> {
        val apps = arrayListOf<App>()
        entities.forEach { entity ->
            toApp(entity)?.let { apps.add(it) }
        }
        return apps
    }

    /**
     * Builds one new App per installed app. selected is true when a saved game app has the same
     * package name. controllerSupport and blockedOverlay come from the matching supported game, or
     * false if there is none. singleOrNull treats both zero and duplicate matches as no match. For
     * example, if a package appears twice in supportedGames, that app gets false for both flags.
     */
    fun mapAppGamesWithApps(apps: List<App>, appGames: List<GameApp>, supportedGames: List<GameApp>): List<App> {
        val mappedApps = arrayListOf<App>()
        Timber.i("[toMapApps] App Games: $appGames")
        apps.forEach { app ->
            val appGame = appGames.singleOrNull { gameApp -> gameApp.packageName == app.packageName }
            val appSupportedGame = supportedGames.singleOrNull { gameApp -> gameApp.packageName == app.packageName }
            // The logged blocked and PubG values come from the saved selection, while the returned
            // App takes blockedOverlay from the supported-game entry.
            Timber.i("[toMapApps] Apps: name: ${app.name} | package: ${app.packageName} | selected: ${appGame != null} | blocked: ${appGame?.isBlockedController} | PubG: ${appGame?.isPubG}")
            mappedApps.add(
                App(
                    id = app.id,
                    name = app.name,
                    packageName = app.packageName,
                    appIcon = app.appIcon,
                    selected = appGame != null,
                    controllerSupport = appSupportedGame?.isControllerSupport ?: false,
                    blockedOverlay = appSupportedGame?.isBlockedController ?: false,
                )
            )
        }
        return mappedApps
    }
}
