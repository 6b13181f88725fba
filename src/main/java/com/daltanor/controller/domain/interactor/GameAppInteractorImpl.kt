/*
 * Builds the game lists the launcher shows by joining two local tables, the supported-game
 * catalogue and the user's selected games, and refills the catalogue from the cloud when it is
 * empty or refreshed. getGames and getGameAppData read the selected games and the catalogue, fall
 * back to the cloud, save what they fetched, and hand everything to GameAppMapper for mapping.
 * Other methods add or remove single selections, drop selections that are uninstalled or now
 * blocked, and track the last-played package in shared preferences. The hasDataChanges flag is
 * cleared on every full load and set by add or remove, so callers can ask whether the selection
 * changed since they last loaded.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.common.Result
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.data.cloud.repository.CldGameRepository
import com.daltanor.controller.data.cloud.repository.CldSupportGameRepository
import com.daltanor.controller.data.common.GameAppMapper
import com.daltanor.controller.data.database.repository.DbGameAppRepository
import com.daltanor.controller.data.database.repository.DbGameRepository
import com.daltanor.controller.data.database.repository.DbSupportGameRepository
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper
import com.daltanor.controller.presentation.model.GameAppData
import com.daltanor.controller.presentation.model.launcher.App
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class GameAppInteractorImpl @Inject constructor(
    private val appMapper: AppMapper,
    private val appManager: AppManager,
    private val gameAppMapper: GameAppMapper,
    private val dbGameAppRepository: DbGameAppRepository,
    private val dbSupportGameRepository: DbSupportGameRepository,
    private val cldSupportGameRepository: CldSupportGameRepository,
    private val dbGameRepository: DbGameRepository,
    private val cldGameRepository: CldGameRepository,
    private val sharedPrefRepository: SharedPrefRepository
) : GameAppInteractor {

    /**
     * Cleared by getGames and getGameAppData, and set to the outcome of the last addToCompatible
     * or removeGame. It is a plain field with no synchronisation.
     */
    private var hasDataChanges = false

    override fun hasDataChanges(): Boolean {
        return hasDataChanges
    }


    override suspend fun getGames(isSupported: Boolean): Result<List<GameApp>> {
        val gameApps = dbGameAppRepository.getGameApps()
        hasDataChanges = false

        // The local catalogue comes first; the cloud is only asked when this table is empty.
        val supportedGames = getSupportedGames()
        Timber.i("[getGames] Games: - Supported Games to map with selected apps. - total games: ${supportedGames.size} | selected: ${gameApps.size}")

        if (supportedGames.isNotEmpty()) {
            val mappedApps = gameAppMapper.mapGameApps(supportedGames, gameApps, isSupported)

            Timber.i("[getGames] Games: - Local mapped games: $mappedApps")

            return Result.Success(mappedApps)
        }

        Timber.i("[getGames] Games: - Getting supported games from cloud...")
        val cloudGames = getSupportedGamesFromCloud()

        // With no catalogue either locally or from the cloud, only the selected games are mapped,
        // and against an empty supported list.
        if (cloudGames.isEmpty()) {
            val mappedApps = gameAppMapper.mapGameApps(
                emptyList(), gameApps, isSupported
            )

            Timber.i("[getGames] Games: 2 No controller support mapped games. - $mappedApps")

            return Result.Success(mappedApps)
        }

        try {
            // When isSupported is false, the fetched cloud games are neither saved nor used here,
            // so the catalogue stays empty until another path fills it.
            if (!isSupported) {
                val mappedApps = gameAppMapper.mapGameApps(
                    emptyList(), gameApps, isSupported
                )

                Timber.i("[getGames] Games: No controller support mapped games. - $mappedApps")

                return Result.Success(mappedApps)
            }

            /*
                1. Saving cloud games to DB.
                2. Get saved games from DB.
                3. Mapping
             */

            Timber.i("[getGames] Games: Saving ${cloudGames.size} games(s) to DB.")
            dbSupportGameRepository.saveGames(cloudGames)

            // The list is read back from the database instead of using cloudGames, so the mapping
            // works on what was actually stored.
            val savedGames = getSupportedGames()
            Timber.i("[getGames] Games: Total saved supported games to DB is ${savedGames.size}")

            if (savedGames.isEmpty()) {
                Timber.i("[getGames] Games: No local supported games.")
                return Result.Success(emptyList())
            }

            // Each mapped result is saved to the selected-games table one at a time, so after a
            // first cloud load the installed supported games become the selection.
            val mappedApps = gameAppMapper.mapWithInstalledApps(savedGames, isSupported)
            if (mappedApps.isEmpty()) {
                Timber.i("[getGames] Games: No local mapped games.")
                return Result.Success(emptyList())
            }

            mappedApps.forEach { gameApp ->
                dbGameAppRepository.saveGameApp(gameApp)
            }
            Timber.i("[getGames] Games: Mapped games has been saved to DB.")

            return Result.Success(mappedApps)
        } catch (ex: Exception) {
            // Any failure while saving or mapping is printed and only the selected games are
            // mapped, against an empty supported list.
            ex.printStackTrace()
            return Result.Success(gameAppMapper.mapGameApps(emptyList(), gameApps, isSupported))
        }
    }



    /**
     * Same local-then-cloud order as getGames, but it returns a GameAppData split into compatible
     * and untested lists. mappedWithSelectedGames is true when the user's saved selection was used
     * and false when the lists were freshly built from the catalogue.
     */
    override suspend fun getGameAppData(): Result<GameAppData> {
        val gameApps = dbGameAppRepository.getGameApps()
        hasDataChanges = false

        val localGames = getSupportedGames()
        Timber.i("[getGameAppData] Games: - Supported Games to map with selected apps. - total games: ${localGames.size} | selected: ${gameApps.size}")

        if (localGames.isNotEmpty()) {
            Timber.i("[getGameAppData] Games: Local supported games count is $localGames")

            val mappedGameApps = gameAppMapper.mapGameAppsData(localGames, gameApps)
            mappedGameApps.isMappedWithSelectedGames = true

            updateLastPlayedGame(mappedGameApps)

            return Result.Success(mappedGameApps)
        } else {
            // A cloud failure is treated the same as an empty answer, which leads to the
            // selected-only branch below.
            val cloudGames: List<GameApp> = try {
                cldSupportGameRepository.getGames()
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.i("[getGameAppData] Games: No supported games from the cloud.")
                emptyList()
            }
            if (cloudGames.isEmpty()) {
                Timber.i("[getGameAppData] Games: Cloud supported games count is ${cloudGames.size}")

                val mappedGameApps = gameAppMapper.mapGameAppsData(emptyList(), gameApps)
                mappedGameApps.isMappedWithSelectedGames = true

                updateLastPlayedGame(mappedGameApps)

                return Result.Success(mappedGameApps)
            }

            /*
                1. Delete all games from DB.
                2. Save all supported games to DB.
                3. Mapping
             */

            Timber.i("[getGameAppData] Games: Let's delete all supported games from the cache.")
            // The catalogue is cleared before the save. If saveGames throws, the error is printed
            // and only the selected games are mapped, as when the cloud returns nothing.
            dbSupportGameRepository.deleteAllGames()

            try {
                Timber.i("[getGameAppData] Games: Let's save all supported games to DB.")
                dbSupportGameRepository.saveGames(cloudGames)
            } catch (ex: Exception) {
                ex.printStackTrace()

                val selectedGameApps = gameAppMapper.mapGameAppsData(emptyList(), gameApps)
                selectedGameApps.isMappedWithSelectedGames = true

                updateLastPlayedGame(selectedGameApps)

                return Result.Success(selectedGameApps)
            }

            Timber.i("[getGameAppData] Games: Mapping supported games...")
            val savedGames = getSupportedGames()

            // Only the saved catalogue is passed here, without the selection, so both resulting
            // lists are written to the selected-games table below.
            val mappedGameApps = gameAppMapper.mapGameAppsData(savedGames)
            mappedGameApps.isMappedWithSelectedGames = false

            Timber.i("[getGameAppData] Games: Mapped games saved to DB.")
            dbGameAppRepository.saveGameApps(mappedGameApps.compatibleGames)
            dbGameAppRepository.saveGameApps(mappedGameApps.unTestedGames)

            Timber.i("[getGameAppData] Games: Compatible - total: ${mappedGameApps.compatibleGames.size}")
            Timber.i("[getGameAppData] Games: Untested - total: ${mappedGameApps.unTestedGames.size}")

            updateLastPlayedGame(mappedGameApps)

            return Result.Success(mappedGameApps)
        }
    }


    /**
     * Clears the stored last-played package when it is not among the compatible games, so
     * getLastPlayedGames then returns an empty list. For example, a stored package that maps only
     * into unTestedGames is reset to an empty string.
     */
    private suspend fun updateLastPlayedGame(gameAppData: GameAppData) {
        val existInCompatibleList =
            gameAppData.compatibleGames.any { it.packageName == sharedPrefRepository.getLastPlayedGame() }
        if (!existInCompatibleList) {
            sharedPrefRepository.setLastPlayedGame("")
        }
    }


    override suspend fun getGame(packageName: String): GameApp {
        val supportedGames = getSupportedGames()

        // singleOrNull gives null both for no match and for duplicate matches. Either way the
        // caller gets a new GameApp that has only packageName set.
        return supportedGames.singleOrNull { it.packageName == packageName } ?: GameApp().apply {
            this.packageName = packageName
        }
    }


    /**
     * Returns at most one featured game. A database copy is used only if it has feature images.
     * Otherwise the cloud copy is used, and only when saveGame reports success and that copy has
     * images too.
     */
    override suspend fun getLastPlayedGames(): List<MainFeaturedGame> {
        val packageName = sharedPrefRepository.getLastPlayedGame()
        if (packageName.isNullOrBlank()) {
            return emptyList()
        }

        dbGameRepository.getGame(packageName)?.let {
            if (it.featureImages.isNotEmpty()) {
                Timber.i("[getLastPlayedGames] Game - From DB: $it")

                return listOf(gameAppMapper.toGame(it))
            }
        }

        // Network or save errors are printed and end in an empty list.
        try {
            cldGameRepository.getGame(packageName)?.let { game ->
                Timber.i("[getLastPlayedGames] Game: From cloud: $game")

                if (dbGameRepository.saveGame(game)) {
                    if (game.featureImages.isNotEmpty()) {
                        Timber.i("[getLastPlayedGames] Game: Has been saved to DB")

                        return listOf(gameAppMapper.toGame(game))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return emptyList()
    }


    override suspend fun setLastPlayedGame(packageName: String) {
        sharedPrefRepository.setLastPlayedGame(packageName)
    }


    override suspend fun addToCompatible(packageName: String): Boolean {
        Timber.i("[addToCompatible] Add to Compatible - package name: $packageName")

        // Proceeds only when exactly one catalogue entry matches. When a single selected entry
        // already exists, the block yields it and control falls through to the "not supported" log
        // and false.
        getSupportedGames().singleOrNull { it.packageName == packageName }?.let {
            getSelectedGames().singleOrNull { app -> app.packageName == packageName } ?: run {
                // The GameApp is built from the installed app's data through AppMapper, not from
                // the catalogue entry.
                val appEntity = appManager.getAppEntity(packageName)
                val app = appMapper.toApp(appEntity)
                val gameApp = appMapper.toGameApp(app)

                val isAdded = dbGameAppRepository.saveGameApp(gameApp)
                if (isAdded) {
                    Timber.i("[addToCompatible] Games: Add to Compatible - Game \"$packageName\" added to supported games list.")
                } else {
                    Timber.i("[addToCompatible] Games: Add to Compatible - Game \"$packageName\" is not added to supported games list.")
                }

                // A failed save also sets the flag, to false, which overwrites an earlier true
                // from another call.
                hasDataChanges = isAdded
                return isAdded
            }
        }

        Timber.i("[addToCompatible] Games: Add to Compatible - Game \"$packageName\" game is not supported.")
        return false
    }


    override suspend fun removeGame(packageName: String): Boolean {
        val result = dbGameAppRepository.deleteGameApp(packageName)
        // The flag mirrors the delete result, so deleting a package that was not selected resets
        // it to false.
        hasDataChanges = result

        Timber.i("[removeGame] Games: Remove Game - Game \"$packageName\" game is removed from selected list")

        return result
    }


    /**
     * Installed apps are read each time so usage reflects the current device. An empty gameApps
     * argument means the whole saved selection is used.
     */
    override suspend fun getMostPlayedGames(gameApps: List<GameApp>): List<MainFeaturedGame> {
        val apps = appMapper.toApps(appManager.getApps())
        // Fall back to the selected games when none are given
        val games = if (gameApps.isNotEmpty()) gameApps else getSelectedGames()
        val selectedGames = mapGameApps(games, apps)
        return gameAppMapper.getGameAppsUsage(selectedGames)
    }

    override suspend fun syncWithInstalledApps() {
        try {
            getSelectedGames().let { selectedGames ->
                selectedGames.forEach {
                    // The delete runs inside the log message's string template, which is evaluated
                    // before Timber is called, so removal happens whether or not any log tree is
                    // planted.
                    if (!appManager.appInstalledOrNot(it.packageName)) {
                        Timber.i("[syncUnInstalledApps] Games: Un-synced app with installed apps removed! - ${dbGameAppRepository.deleteGameApp(
                            it.packageName
                        )}")
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Refreshes the catalogue from the cloud and then drops selected games that the new catalogue
     * flags as isBlockedController.
     */
    override suspend fun getGameAppsUpdate(fromService: Boolean) {
        try {
            val supportedApps = cldSupportGameRepository.getGames()

            Timber.i("[getGameAppsUpdate] Games: Supported games to be updated to DB: $supportedApps")

            // An empty cloud answer returns before the delete, so the existing catalogue is kept
            // instead of being wiped.
            if (supportedApps.isEmpty()) return

            // Delete first and save the updated list.
            val previousGames = getSupportedGames()
            dbSupportGameRepository.deleteAllGames()
            try {
                dbSupportGameRepository.saveGames(supportedApps)
            } catch (ex: Exception) {
                dbSupportGameRepository.deleteAllGames()
                dbSupportGameRepository.saveGames(previousGames)
                throw ex
            }
            Timber.i("[getGameAppsUpdate] Games: Supported games updated! - count: ${supportedApps.size}")

            val supportedGames = getSupportedGames()

            // Selected games with no single matching catalogue entry are left untouched.
            getSelectedGames().forEach { game ->
                supportedGames.singleOrNull { it.packageName == game.packageName }
                    ?.let {
                        if (it.isBlockedController) {
                            dbGameAppRepository.deleteGameApp(game.packageName)
                            Timber.i("[getGameAppsUpdate] Games: Blocked Controller - Removed from the selected games - ${game.packageName}")
                        }
                    }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Decided by GameAppMapper alone; no repository is consulted.
     */
    override fun usePubGConfig(packageName: String): Boolean {
        return gameAppMapper.usePubGConfig(packageName)
    }


    private suspend fun getSelectedGames(): List<GameApp> {
        // Selected games (local db)
        return dbGameAppRepository.getGameApps()
    }

    private suspend fun getSupportedGames(): List<GameApp> {
        // Supported games (local db)
        return dbSupportGameRepository.getGames()
    }


    private suspend fun getSupportedGamesFromCloud(): List<GameApp> {
        // Get from cloud
        return try {
            cldSupportGameRepository.getGames()
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }

    private suspend fun mapGameApps(
        gameApps: List<GameApp>, apps: List<App>
    ): List<GameApp> {
        // With an empty catalogue the empty list itself is returned, so getMostPlayedGames
        // computes usage over no games instead of the unfiltered selection.
        val supportedGames = getSupportedGames().let {
            if (it.isNotEmpty()) {
                val filteredApps = gameAppMapper.mapGameApps(it, gameApps, apps)
                Timber.i("[mapGameApps] Games: Local mapped games: $filteredApps")
                filteredApps
            } else {
                it
            }
        }

        // Local supported games
        return supportedGames
    }
}
