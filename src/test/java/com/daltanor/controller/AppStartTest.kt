/*
 * The app's start (J1-J3): the Application the manifest names is built and its Dagger graph
 * injected, the launcher (splash) opens Home and finishes, and Home shows the launcher and
 * discovery tabs. The Application's network watcher queues the profile sync and the catalogue
 * download when the network comes back, and not for the first state it sees.
 */
package com.daltanor.controller

import android.app.job.JobScheduler
import android.content.ComponentName
import android.widget.TextView
import com.daltanor.controller.annabelle.presentation.internal.SyncService
import com.daltanor.controller.presentation.service.GameDataService
import com.daltanor.controller.presentation.view.HomeActivity
import com.daltanor.controller.presentation.view.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun closeScreens() = AppLauncher.close()

    @Test
    fun splashOpensHomeWithBothTabs() {
        val (launcher, home) = AppLauncher.start()

        val app = launcher.application as AndroidApplication
        assertNotNull(app.activityInjector())
        assertTrue(launcher is SplashActivity)
        assertTrue(launcher.isFinishing)
        assertTrue(home.get() is HomeActivity)
        val tabs = home.get().findViewById<TabLayout>(R.id.tabLayout)
        val titles = (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTabText).text.toString()
        }
        assertEquals(listOf(app.getString(R.string.launcher), app.getString(R.string.discovery)), titles)
    }

    @Test
    fun aNetworkReconnectQueuesTheSyncAndTheCatalogueDownload() {
        val app = AppLauncher.application()
        val jobs = app.getSystemService(JobScheduler::class.java)

        AppLauncher.network(up = true)
        AppLauncher.settle(1000)
        assertEquals(emptyList<ComponentName>(), jobs.allPendingJobs.map { it.service })

        AppLauncher.network(up = false)
        AppLauncher.settle(1000)
        AppLauncher.network(up = true)
        val queued = AppLauncher.idleUntil { jobs.allPendingJobs.map { it.service.className }.takeIf { it.size == 2 } }
        assertEquals(setOf(SyncService::class.java.name, GameDataService::class.java.name), queued.toSet())
    }
}
