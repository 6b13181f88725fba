/*
 * The app's start (J1-J3): the Application the manifest names is built and its Dagger graph
 * injected, the launcher (splash) opens Home and finishes, and Home shows the launcher and
 * discovery tabs.
 */
package com.daltanor.controller

import android.widget.TextView
import com.daltanor.controller.presentation.view.HomeActivity
import com.daltanor.controller.presentation.view.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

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
}
