/*
 * The discovery tab (J6) in the started app, over the replacement catalogue server: the hot games
 * fill the carousel, each genre gets a row with its featured game, the genre popup opens the genre
 * list, and with the server off the tab shows the no-connection view. From its rows, the game
 * detail (J7) plays an installed game through the launch options when both controller sides are
 * connected and opens the store; the genre list (J8) is sorted by title and plays an installed
 * game with one side connected, while a game not installed goes to the store.
 */
package com.daltanor.controller.presentation.view.discovery

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.daltanor.base.data.cloud.network.CloudUrlInterceptor
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.R
import com.daltanor.controller.annabelle.data.common.constant.SidedDeviceMode
import com.daltanor.controller.annabelle.data.common.repository.SharedPrefRepositoryImpl
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.controller.presentation.view.discovery.genre.GenreDetailActivity
import com.daltanor.standin.CloudServer
import com.daltanor.standin.ControllerDevice
import com.daltanor.standin.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoveryTabTest {

    @After
    fun switchOffStandIns() {
        AppLauncher.close()
        CloudServer.stop()
        ControllerDevice.switchOff()
    }

    /** Starts the app and shows the discovery tab; answers the home screen and the tab's view. */
    private fun openDiscoveryTab(): Pair<Activity, View> {
        val home = AppLauncher.start().second.get() as AppCompatActivity
        home.findViewById<ViewPager>(R.id.homeViewPager).setCurrentItem(1, false)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().single()
        return home to tab.requireView()
    }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id) }.filter { it.isShown }.map { it.text.toString() }

    @Test
    fun showsHotGamesAndGenreRowsAndTheGenrePopupOpensAGenre() {
        StandIns.switchOn()
        val (home, tab) = openDiscoveryTab()
        val rows = tab.findViewById<RecyclerView>(R.id.rvDiscover)
        AppLauncher.idleUntil { rows.childCount.takeIf { it == 3 } }

        assertEquals(3, tab.findViewById<ViewPager2>(R.id.imagePager).adapter!!.itemCount)
        assertEquals(listOf("Action", "Puzzle", "Racing"), texts(rows, R.id.tvCategoryName))
        assertEquals(listOf("Star Front", "Block Cascade", "Turbo Drift"), texts(rows, R.id.tvGameTitle))

        val menu = home.findViewById<Toolbar>(R.id.toolbar).menu
        AppLauncher.idleUntil { menu.findItem(R.id.action_discovery) }.actionView!!.performClick()
        val genres = AppLauncher.idleUntil { shadowOf(AppLauncher.application()).latestPopupWindow?.contentView as ListView? }
        assertEquals(listOf("Action", "Puzzle", "Racing"), (0 until genres.count).map { genres.adapter.getItem(it).toString() })
        genres.performItemClick(genres.getChildAt(2), 2, genres.adapter.getItemId(2))

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GenreDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("Racing", opened.getBundleExtra("receiveData")!!.getString("appPackageName"))
    }

    @Test
    fun showsTheNoConnectionViewWhenTheServerIsOff() {
        val url = CloudServer.start()
        CloudServer.stop()
        System.setProperty(CloudUrlInterceptor.PROPERTY, url)
        val (home, tab) = openDiscoveryTab()

        val empty = AppLauncher.idleUntil { tab.findViewById<View>(R.id.emptyView).takeIf { it.isShown } }
        assertTrue(home.getString(R.string.no_connection) in AppLauncher.visibleTexts(empty))
        assertEquals(View.GONE, tab.findViewById<View>(R.id.nestedScroll).visibility)
    }

    @Test
    fun gameDetailPlaysThroughLaunchOptionsAndOpensTheStore() {
        installApp("com.example.games.starfront", "Star Front", launchable = true)
        StandIns.switchOn(SidedDeviceMode.BOTH)
        val (home, tab) = openDiscoveryTab()
        val rows = tab.findViewById<RecyclerView>(R.id.rvDiscover)
        AppLauncher.idleUntil { rows.getChildAt(0)?.findViewById<View>(R.id.ivFavouriteGame)?.takeIf { it.isShown } }.performClick()

        val detail = AppLauncher.open(shadowOf(home).nextStartedActivity).get()
        val name = detail.findViewById<TextView>(R.id.tvGameName)
        AppLauncher.idleUntil { name.text.takeIf { it == "Star Front" } }
        assertEquals("Squad battles on a shrinking map.\n\nDrop in with your squad, gather gear and be the last team standing.",
            detail.findViewById<TextView>(R.id.tvGameDetails).text.toString())
        assertEquals(4.7f, detail.findViewById<RatingBar>(R.id.ratingBar).rating, 0.25f) // in the bar's steps of 0.5
        assertEquals(detail.getString(R.string.play), detail.findViewById<TextView>(R.id.tvAddGame).text)

        detail.findViewById<View>(R.id.cvGet).performClick()
        val options = AppLauncher.idleUntil { shadowOf(detail).nextStartedActivity }
        assertEquals(LaunchOptionActivity::class.java.name, options.component!!.className)
        val extras = options.getBundleExtra("receiveData")!!
        assertEquals("com.example.games.starfront", extras.getString("appPackageName"))
        assertTrue(extras.getBoolean("isGamePubG"))

        detail.findViewById<View>(R.id.btViewInStore).performClick()
        val store = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.games.starfront", store.dataString)
    }

    @Test
    fun genreListPlaysAnInstalledGameAndSendsTheOthersToTheStore() {
        installApp("com.example.games.turbodrift", "Turbo Drift", launchable = true)
        StandIns.switchOn(SidedDeviceMode.LEFT)
        val (home, tab) = openDiscoveryTab()
        val rows = tab.findViewById<RecyclerView>(R.id.rvDiscover)
        AppLauncher.idleUntil { rows.childCount.takeIf { it == 3 } }
        rows.getChildAt(2).findViewById<View>(R.id.tvSeeAll).performClick()

        val genre = AppLauncher.open(shadowOf(home).nextStartedActivity).get()
        val list = genre.findViewById<RecyclerView>(R.id.recycler)
        AppLauncher.idleUntil { list.childCount.takeIf { it >= 2 } }
        val games = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tvGameName).text.toString() }
        assertEquals(games.keys.sorted(), games.keys.toList())
        val buttons = listOf("Road Rivals", "Turbo Drift").map { games.getValue(it).findViewById<TextView>(R.id.cvText).text }
        assertEquals(listOf(genre.getString(R.string.get), genre.getString(R.string.play)), buttons)

        games.getValue("Turbo Drift").findViewById<View>(R.id.cvBtn).performClick()
        val played = AppLauncher.idleUntil { shadowOf(genre).nextStartedActivity }
        assertEquals("com.example.games.turbodrift", played.component!!.packageName)

        games.getValue("Road Rivals").findViewById<View>(R.id.cvBtn).performClick()
        val store = shadowOf(genre).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.games.roadrivals", store.dataString)
        val lastPlayed = SharedPrefRepositoryImpl(genre)
        AppLauncher.idleUntil { runBlocking { lastPlayed.getLastPlayedGame() }?.takeIf { it == "com.example.games.turbodrift" } }
    }
}
