/*
 * Serves discovery game data to the presentation layer by reading the local database first and
 * filling it from the cloud when it is empty or when a full update is requested. getGames goes to
 * the cloud only when the cache is empty, while getGamesUpdate always replaces the stored games
 * and then refreshes each genre with hot-month flags. A shared hasDataChanges flag is set by
 * hasGameUnOrInstalled and cleared by getGameByGenre, so callers can tell whether install state
 * changed since a genre list was last built. The featured and single-game reads map or adjust
 * database rows without calling the cloud.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepository
import com.daltanor.controller.data.cloud.repository.CldGameRepository
import com.daltanor.controller.data.database.repository.DbGameRepository
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@Singleton
class GameInteractorImpl @Inject constructor(
    private val dbGameRepository: DbGameRepository,
    private val cldGameRepository: CldGameRepository,
    private val sharedPrefRepository: SharedPrefRepository,
    private val appManager: AppManager
) : GameInteractor {

    /**
     * Kept on the singleton instance, so every caller sees the same value; getGameByGenre resets
     * it to false each time it recomputes install state.
     */
    private var hasDataChanges = false
    override fun hasDataChanges() = hasDataChanges

    override suspend fun hasGameUnOrInstalled(isInstalled: Boolean) {
        // The flag is assigned, not combined, so passing false clears a pending change.
        hasDataChanges = isInstalled
    }

    override suspend fun getGames(): List<GameByGenre> {
        kotlin.run {
            var games = dbGameRepository.getGames()
            Timber.i("[getGames] Discovery: - Local total games is ${games.size}")
            if (games.isNotEmpty()) {
                return games
            }
            // Nothing cached locally: fetch from the cloud and store it in the database
            try {
                val cloudGames = cldGameRepository.getGames()
                Timber.i("[getGames] Discovery: - Cloud total games is ${cloudGames.size}")
                if (cloudGames.isNotEmpty()) {
                    // The table is cleared before saving so it holds exactly the cloud set, and
                    // the list is then read back so the caller gets the rows as the database
                    // stored them.
                    dbGameRepository.deleteAll()
                    dbGameRepository.saveGames(cloudGames)
                    Timber.i("[getGames] Discovery: - Cloud total games is ${cloudGames.size}")
                    games = dbGameRepository.getGames()
                    Timber.i("[getGames] Discovery: - Cloud games saved to db is ${games.size}")
                    return games
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return emptyList()
    }

    override suspend fun getHotMonthGames(): List<MainFeaturedGame> {
        val list = dbGameRepository.getHotMonthGames()
        val featuredGames = ArrayList<MainFeaturedGame>()
        for (item in list) {
            val game = MainFeaturedGame()
            game.name = item.title
            game.rating = item.rating
            game.packageName = item.packageName
            game.shortDescription = item.shortDescription
            // Only the first feature image is used, and a game with no images gets an empty URL.
            game.appImageUrl = if (item.featureImages.isNotEmpty()) item.featureImages[0] else ""
            featuredGames.add(game)
        }
        return featuredGames
    }

    override suspend fun getGame(packageName: String): Game? {
        val game = dbGameRepository.getGame(packageName)
        game?.let {
            // For example, a short description "Fast" and a description "Race" become
            // "Fast\n\nRace"; this happens on every call, to the object returned here.
            game.description = "${game.shortDescription}\n\n${game.description}"
        }
        return game
    }

    override suspend fun getGamesByGenre(genre: String): List<Game> {
        return dbGameRepository.getGamesByGenre(genre)
    }

    override suspend fun getGameByGenre(genre: String): GameByGenre {
        val item = dbGameRepository.getGameByGenre(genre)
        // Install state is asked of the app manager for each game, so it reflects the device at
        // the time of the call rather than any stored value.
        item.games.forEach { game ->
            game.isInstalled = appManager.appInstalledOrNot(game.packageName)
        }
        item.games = item.games.sortedBy { it.title }
        hasDataChanges = false
        return item
    }

    override suspend fun getGamesUpdate() {
        try {
            val cloudGames = cldGameRepository.getGames()
            Timber.i("[getGamesUpdate] Discovery: - Cloud total games is ${cloudGames.size}")
            // An empty cloud result returns before deleteAll, so the existing database is kept
            // instead of being wiped.
            if (cloudGames.isEmpty()) return

            dbGameRepository.deleteAll()
            dbGameRepository.saveGames(cloudGames)

            val allGenres = dbGameRepository.getGenres()
            Timber.i("[updateGames] Discovery: - Cloud games. genre: $allGenres")
            for (genre in allGenres) {
                // A failure for one genre does not stop the update of the others
                try {
                    val games = cldGameRepository.getGamesByGenre(genre)
                    for (game in games) {
                        // getHotMonthGames rereads the database for every game, so the work grows
                        // with the number of games times the number of hot-month rows; the flag is
                        // checked against the games saved just above.
                        game.isHotMonth = getHotMonthGames().any { it.packageName == game.packageName }
                        dbGameRepository.saveGame(game)
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                }
            }
            Timber.i("[getGamesUpdate] Discovery: - Cloud games saved to DB")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    override suspend fun setLastPlayedGame(packageName: String) {
        sharedPrefRepository.setLastPlayedGame(packageName)
    }

}
