/*
 * Test helper for the profile editors (J16, J17): starts the app with the stand-ins, so that its
 * launcher tab connects the controller, opens the launch options of an installed game with the
 * extras the launcher gives, and opens the game's profile editor there as a user does (Custom,
 * then a tap on its description). Also drags a slider and taps a list row as a finger would.
 */
package com.daltanor.controller.annabelle.presentation.view.profile

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.BubbleSeekBar
import com.daltanor.controller.AppLauncher
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.internal.SyncService
import com.daltanor.controller.annabelle.presentation.model.profile.Profile
import com.daltanor.controller.annabelle.presentation.view.launch_option.LaunchOptionActivity
import com.daltanor.controller.data.system.apps.installApp
import com.daltanor.standin.StandIns
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object ProfileEditors {

    /** The launch options of the game, with the controller connected by the started app. */
    fun launchOptions(packageName: String, appName: String, isPubG: Boolean): Activity {
        installApp(packageName, appName)
        StandIns.switchOn()
        AppLauncher.start()
        val extras = bundleOf(
            "appPackageName" to packageName, "appName" to appName, "isGamePubG" to isPubG,
            "controllerSupported" to true, "showLaunchOption" to true
        )
        return AppLauncher.open(Intent(AppLauncher.application(), LaunchOptionActivity::class.java).putExtra("receiveData", extras)).get()
    }

    /** Custom, then its description: the editor that the launch options start, once it has its profile. */
    fun openEditor(options: Activity): ActivityController<out Activity> {
        AppLauncher.idleUntil { options.findViewById<View>(R.id.customOptionButton).takeIf { it.isShown } }.performClick()
        options.findViewById<View>(R.id.optionDescription).performClick()
        val editor = AppLauncher.open(shadowOf(options).nextStartedActivity)
        AppLauncher.idleUntil { true.takeIf { editor.get().findViewById<View>(R.id.progressLayout).visibility == View.GONE } }
        return editor
    }

    /** Touches the slider at the given fraction of its width and lifts: answers the value it took. */
    fun slide(bar: BubbleSeekBar, fraction: Float): Int {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.width * fraction, bar.height / 2f, 0))
        }
        AppLauncher.settle(300)
        return bar.progress
    }

    /** Idles until the app's stored profile of the game gives back, through read, what the editor set. */
    fun idleUntilStored(expected: Int, read: (Profile) -> Int) {
        val profiles = Robolectric.buildService(SyncService::class.java).create().get().profileInteractor
        AppLauncher.idleUntil { true.takeIf { read(runBlocking { profiles.getProfile() }) == expected } }
    }

    /** Taps the row that position finds, once the list holds it and has laid it out. */
    fun tap(list: RecyclerView, position: () -> Int) {
        val row = AppLauncher.idleUntil { position().takeIf { it >= 0 } }
        list.scrollToPosition(row)
        AppLauncher.idleUntil { list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        AppLauncher.settle(100)
    }
}
