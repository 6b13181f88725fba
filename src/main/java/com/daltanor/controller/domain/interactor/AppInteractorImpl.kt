/*
 * Lists installed apps marked with the user's selections and with catalog support, and stores or
 * deletes a single selection. getInstalledApps reads the saved game apps, the device apps and the
 * supported games. It then passes all three to AppMapper.mapAppGamesWithApps. addOrRemoveApp uses
 * its flag to choose between the delete and save paths on the game-app repository.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.controller.data.database.repository.DbGameAppRepository
import com.daltanor.controller.data.database.repository.DbSupportGameRepository
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper
import com.daltanor.controller.presentation.model.launcher.App
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInteractorImpl @Inject constructor(
    private val appMapper: AppMapper,
    private val appManager: AppManager,
    private val dbGameAppRepository: DbGameAppRepository,
    private val dbSupportGameRepository: DbSupportGameRepository
) :
    AppInteractor {
    /**
     * Nothing is cached, so every call re-reads all three sources and reflects the current
     * database and installed apps.
     */
    override suspend fun getInstalledApps(): List<App> {
        val gameApps = dbGameAppRepository.getGameApps()
        val apps = appMapper.toApps(appManager.getApps())
        val supportedGames = dbSupportGameRepository.getGames()
        return appMapper.mapAppGamesWithApps(apps, gameApps, supportedGames)
    }

    /**
     * Removal deletes by package name alone, and a null app or package is passed through orEmpty
     * first. Adding saves the result of toGameApp, which is null when app is null. Either way, the
     * repository's Boolean is returned unchanged.
     */
    override suspend fun addOrRemoveApp(app: App?, isAdd: Boolean): Boolean? {
        return if (!isAdd) {
            var gameApp = app?.packageName.orEmpty()
            val isSuccess = dbGameAppRepository.deleteGameApp(gameApp)
            Timber.i("[addOrRemoveApp] Selected app removed - name: ${app?.name} | package: ${app?.packageName} | isSuccess: $isSuccess | blockedOverlay: ${app?.blockedOverlay}")
            isSuccess
        } else {
            val gameApp = appMapper.toGameApp(app)
            val isSuccess = dbGameAppRepository.saveGameApp(gameApp)
            Timber.i("[addOrRemoveApp] Selected app added - name: ${app?.name} | package: ${app?.packageName} | isSuccess: $isSuccess | blockedOverlay: ${app?.blockedOverlay}")
            isSuccess
        }
    }
}
