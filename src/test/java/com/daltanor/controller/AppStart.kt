/*
 * The README's start command (mvn -B -q test-compile surefire:test -Dtest=AppStart):
 * runs the app under Robolectric from its manifest, with the replacement cloud servers and the
 * controller stand-in switched on (-Dstandins=off leaves them out), lets the launcher screen open
 * the next one and that one load, then prints that screen's class and visible texts and writes a
 * PNG of it to target/start/; then the same for its discovery tab. With the stand-ins on, the
 * device has two of the catalogue's games installed, the location permission granted and the
 * network up, and the launcher tab is shown once it tells that the controller is connected.
 * Not a test: surefire's default includes leave it out of mvn test.
 */
package com.daltanor.controller

import android.Manifest
import android.app.Activity
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.standin.StandIns
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = AppLauncher.application()
        val standIns = System.getProperty("standins") != "off"
        if (standIns) {
            installApp("com.example.games.turbodrift", "Turbo Drift")
            installApp("com.example.games.starfront", "Star Front")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            println("stand-ins: cloud at ${StandIns.switchOn()}")
            AppLauncher.network(up = true)
        }
        val (launcher, screen) = AppLauncher.start()
        val activity = screen.get()
        println("launcher: ${launcher.javaClass.name}")
        println("screen: ${activity.javaClass.name}")
        if (standIns) {
            AppLauncher.shown(activity.window.decorView, app.getString(R.string.controller_connected))
            AppLauncher.shown(activity.findViewById(R.id.llCompatible), "Turbo Drift")
        } else {
            AppLauncher.settle(3000)
        }
        show(activity, "")

        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppLauncher.settle(3000)
        show(activity, "-discovery")
    }

    /** Drawing the PNG first also ends the pager's scroll to the tab, which runs as it draws. */
    private fun show(activity: Activity, tab: String) {
        val png = File("target/start/${activity.javaClass.simpleName}$tab.png")
        AppLauncher.writePng(activity.window.decorView, png)
        println("tab: ${activity.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition}")
        AppLauncher.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        println("png: ${png.absolutePath}")
    }
}
