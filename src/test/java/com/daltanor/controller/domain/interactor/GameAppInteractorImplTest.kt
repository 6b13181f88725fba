/*
 * The launcher's game lists (J4): on the first run the supported-games list comes from the cloud and
 * the installed games it names become the user's selection; later runs split that selection into
 * compatible and untested games; the most played games show their whole play time.
 */
package com.daltanor.controller.domain.interactor

import android.app.usage.UsageStatsManager
import com.daltanor.common.Result
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.controller.presentation.model.GameAppData
import com.daltanor.controller.presentation.model.launcher.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GameAppInteractorImplTest {
    private fun entry(name: String, support: Int, blocked: Int = 0) =
        """{"app_package_name":"com.example.$name","app_name":"$name","controller_id":"pad",""" +
            """"info":{"is_blocked_controller":$blocked,"is_controller_support":$support,"is_pubg_game":0}}"""

    private val graph = GameGraph(mapOf("/profiles/profiles.json" to listOf(
        entry("racer", 1), entry("puzzle", 0), entry("shooter", 1, blocked = 1), entry("kart", 1)
    ).joinToString(",", "[", "]")))
    private val interactor = graph.gameAppInteractor

    @After
    fun closeStore() = graph.close()

    private fun gameAppData() = runBlocking { (interactor.getGameAppData() as Result.Success<GameAppData>).data }

    @Test
    fun firstRunFillsTheListAndTheSelectionFromTheCloud() {
        listOf("racer", "puzzle", "shooter").forEach { installApp("com.example.$it", it.uppercase()) }

        val data = gameAppData()

        assertEquals(listOf("com.example.racer"), data.compatibleGames.map { it.packageName })
        assertEquals(listOf("PUZZLE"), data.unTestedGames.map { it.name })
        assertEquals(2, data.totalGames)
        assertFalse(data.isMappedWithSelectedGames)
        runBlocking {
            assertEquals(4, graph.dbSupportGames.getGames().size)
            assertEquals(setOf("com.example.racer", "com.example.puzzle"), graph.dbGameApps.getGameApps().map { it.packageName }.toSet())
        }
    }

    @Test
    fun laterRunsSplitTheSelectionOfInstalledGames() {
        listOf("racer", "puzzle", "kart", "notes").forEach { installApp("com.example.$it", it) }
        gameAppData()
        runBlocking {
            graph.appInteractor.addOrRemoveApp(App(name = "kart", packageName = "com.example.kart"), true)
            graph.appInteractor.addOrRemoveApp(App(name = "notes", packageName = "com.example.notes"), true)
            graph.sharedPrefs.setLastPlayedGame("com.example.notes")
        }
        shadowOf(graph.context.packageManager).removePackage("com.example.puzzle")

        val data = gameAppData()

        assertEquals(listOf("com.example.racer", "com.example.kart"), data.compatibleGames.map { it.packageName })
        assertEquals(listOf("notes"), data.unTestedGames.map { it.name })
        assertTrue(data.isMappedWithSelectedGames)
        assertEquals("", runBlocking { graph.sharedPrefs.getLastPlayedGame() })
    }

    @Test
    fun mostPlayedGamesShowPlayTimeOverADayInWholeHours() {
        installApp("com.example.racer", "racer")
        gameAppData()
        val played = TimeUnit.MINUTES.toMillis(25 * 60 + 30)
        val now = System.currentTimeMillis()
        shadowOf(graph.context.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName("com.example.racer")
                .setFirstTimeStamp(now - played).setLastTimeStamp(now - 1).setTotalTimeInForeground(played).build()
        )

        val game = runBlocking { interactor.getMostPlayedGames() }.single()

        assertEquals("25H 30M", game.timeUsage)
        assertEquals(played, game.timeUsageMillis)
    }
}
