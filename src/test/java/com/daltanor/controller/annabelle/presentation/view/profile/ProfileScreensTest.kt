/*
 * Rules the profile editors rest on (J16, J17): without a connected controller each editor
 * closes as it resumes, and the stick sliders show a stored sensitivity snapped to their steps
 * (1 to 99 in steps of about 11 for the classic and the left PUBG stick, 0 to 36 in steps of 4
 * for the right PUBG stick).
 */
package com.daltanor.controller.annabelle.presentation.view.profile

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.presentation.view.profile.classic.ClassicActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.PubGActivity
import com.daltanor.controller.annabelle.presentation.view.profile.pubg.control.PubGMappingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @After
    fun closeScreens() = AppLauncher.close()

    private fun open(screen: Class<out Activity>): Activity {
        val extras = bundleOf("appPackageName" to "com.example.racer", "appName" to "Example Racer", "launchMode" to 1, "standAlone" to false)
        return AppLauncher.open(Intent(AppLauncher.application(), screen).putExtra("receiveData", extras)).get()
    }

    @Test
    fun editorsCloseWithoutAConnectedController() {
        val screens = listOf(ClassicActivity::class.java, PubGActivity::class.java, PubGMappingActivity::class.java)

        assertEquals(screens.map { it to true }, screens.map { it to open(it).isFinishing })
    }

    @Test
    fun stickSensitivitySnapsToTheSliderSteps() {
        val values = listOf(-3, 6, 7, 17, 18, 28, 29, 40, 41, 50, 51, 60, 61, 71, 72, 82, 83, 93, 94, 100)
        val steps = listOf(1, 1, 12, 12, 23, 23, 34, 34, 45, 45, 55, 55, 66, 66, 77, 77, 88, 88, 99, 99)
        val classic = (open(ClassicActivity::class.java) as ClassicActivity).presenter.get()
        val pubG = (open(PubGActivity::class.java) as PubGActivity).presenter.get()

        assertEquals(steps, values.map(classic::roundValue))
        assertEquals(steps, values.map(pubG::roundValue))
        assertEquals(listOf(0, 0, 4, 4, 8, 8, 32, 36, 36), listOf(-1, 2, 3, 6, 7, 10, 34, 35, 99).map(pubG::roundValue36))
    }
}
