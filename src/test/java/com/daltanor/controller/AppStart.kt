/*
 * The README's start command (mvn -B -q test-compile surefire:test -Dtest=AppStart):
 * runs the app under Robolectric from its manifest, with the replacement cloud servers and the
 * controller stand-in switched on (-Dstandins=off leaves them out), lets the launcher screen open
 * the next one and that one load, then prints that screen's class and visible texts and writes a
 * PNG of it to target/start/. Not a test: surefire's default includes leave it out of mvn test.
 */
package com.daltanor.controller

import com.daltanor.standin.StandIns
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        AppLauncher.application()
        if (System.getProperty("standins") != "off") println("stand-ins: cloud at ${StandIns.switchOn()}")
        val (launcher, screen) = AppLauncher.start()
        AppLauncher.settle(3000)
        val activity = screen.get()
        println("launcher: ${launcher.javaClass.name}")
        println("screen: ${activity.javaClass.name}")
        AppLauncher.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val png = File("target/start/${activity.javaClass.simpleName}.png")
        AppLauncher.writePng(activity.window.decorView, png)
        println("png: ${png.absolutePath}")
    }
}
