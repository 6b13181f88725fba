/*
 * The user's game selection on the app's ObjectBox store: a package is one row (its name is unique
 * in the store), so saving it again updates that row, and deleting reports whether a row went.
 */
package com.daltanor.controller.data.database.repository

import com.daltanor.controller.domain.interactor.GameGraph
import com.daltanor.controller.presentation.model.launcher.GameApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbGameAppRepositoryImplTest {
    private val graph = GameGraph(emptyMap())
    private val repository = graph.dbGameApps

    @After
    fun closeStore() = graph.close()

    private fun gameApp(name: String) = GameApp().apply { packageName = "com.example.racer"; this.name = name; pubG = true }

    @Test
    fun savingAStoredPackageAgainUpdatesItsRow() = runBlocking {
        assertTrue(repository.saveGameApp(gameApp("Racer")))
        assertTrue(repository.saveGameApp(gameApp("Racer 2")))

        val stored = repository.getGameApps().single()
        assertEquals("Racer 2", stored.name)
        assertTrue(stored.isPubG)
        assertFalse(repository.deleteGameApp("com.example.other"))
        assertTrue(repository.deleteGameApp("com.example.racer"))
    }
}
