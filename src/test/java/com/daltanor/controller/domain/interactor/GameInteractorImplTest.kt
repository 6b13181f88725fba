/*
 * The discovery catalogue (J6, J8): on the first load the games come from the cloud, are stored
 * and come back grouped by genre with each genre's featured game apart; the hot-this-month games
 * are picked for the carousel; a genre list is sorted by title with its installed games marked.
 */
package com.daltanor.controller.domain.interactor

import com.daltanor.controller.data.system.apps.installApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameInteractorImplTest {
    private fun game(name: String, genre: String) =
        """{"title":"$name","package_name":"com.example.$name","feature_images":["$name.png"],"genres":["$genre"]}"""

    private val graph = GameGraph(mapOf("/api/v1/public/en/games" to """{
        "hot_this_month":[${game("blocks", "Puzzle")},${game("comet", "Action")}],
        "games_by_genre":[
            {"genre":"Action","games":[${game("ninja", "Action")},${game("tank", "Action")}],"promoted_game":${game("tank", "Action")}},
            {"genre":"Puzzle","games":[${game("blocks", "Puzzle")}]}]}"""))
    private val interactor = graph.gameInteractor

    @After
    fun closeStore() = graph.close()

    @Test
    fun firstLoadStoresTheCloudCatalogueGroupedByGenreAndPicksTheHotGames() = runBlocking {
        val genres = interactor.getGames().associateBy { it.genre }

        assertEquals(setOf("Action", "Puzzle"), genres.keys)
        assertEquals(setOf("ninja", "comet"), genres.getValue("Action").games.map { it.title }.toSet())
        assertEquals("tank", genres.getValue("Action").featuredGame?.title)
        assertEquals(listOf("blocks"), genres.getValue("Puzzle").games.map { it.title })
        assertNull(genres.getValue("Puzzle").featuredGame)
        assertEquals(4L, graph.dbGames.count())
        val hot = interactor.getHotMonthGames().sortedBy { it.name }
        assertEquals(listOf("blocks", "comet"), hot.map { it.name })
        assertEquals("comet.png", hot[1].appImageUrl)
    }

    @Test
    fun genreListIsSortedByTitleWithInstalledGamesMarked() = runBlocking {
        installApp("com.example.tank", "tank")
        interactor.getGames()

        val games = interactor.getGameByGenre("Action").games

        assertEquals(listOf("comet", "ninja", "tank"), games.map { it.title })
        assertEquals(listOf(false, false, true), games.map { it.isInstalled })
    }
}
