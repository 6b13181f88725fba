/*
 * Test-side helper that starts the app as the launcher does, under Robolectric: the Application
 * named in the manifest, then the activity of the package's launch intent, idling the main looper
 * (and giving background work real time) until that activity starts the next screen, which is
 * brought up the same way. The app's engine bridge makes any uncaught exception end the process;
 * application() hands such exceptions back to the JVM's default (printed), so the test JVM runs
 * on and the test reports what it sees; it also lets go of the work queues that JobIntentService
 * keeps for the app of an earlier test. network() answers the app's network callback as the system does.
 */
package com.daltanor.controller

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.JobIntentService
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object AppLauncher {

    fun application(): Application = RuntimeEnvironment.getApplication().also {
        Thread.setDefaultUncaughtExceptionHandler(null)
        // JobIntentService keeps, process-wide, the job scheduler of the first app that queued work
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    /** The active network comes up (or goes) for the callback the app has registered. */
    fun network(up: Boolean) {
        val connectivity = application().getSystemService(ConnectivityManager::class.java)
        val callbacks = idleUntil { shadowOf(connectivity).networkCallbacks.takeIf { it.isNotEmpty() } }
        callbacks.forEach { if (up) it.onAvailable(connectivity.activeNetwork!!) else it.onLost(connectivity.activeNetwork!!) }
    }

    /** The launcher activity, set up, and the screen it opened, set up. */
    fun start(): Pair<Activity, ActivityController<out Activity>> {
        val app = application()
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        val next = idleUntil { shadowOf(launcher).nextStartedActivity }
        return launcher to open(next)
    }

    fun open(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            .also { opened += it }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Closes the screens opened here, newest first, for a test's end: the controller's states and
     * the snackbar manager are process-wide, so presenters left listening would act in the next test.
     */
    fun close() {
        opened.asReversed().forEach { screen ->
            runCatching { screen.pause() }
            runCatching { screen.stop() }
            runCatching { screen.destroy() }
        }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until value gives something, at most timeoutMs of looper time. */
    fun <T> idleUntil(timeoutMs: Long = 10_000, stepMs: Long = STEP_MS, value: () -> T?): T {
        for (waited in 0..timeoutMs step stepMs) {
            value()?.let { return it }
            step(stepMs)
        }
        error("nothing after $timeoutMs ms")
    }

    fun settle(ms: Long) {
        repeat((ms / STEP_MS).toInt()) { step(STEP_MS) }
    }

    /** One step of looper time, with some real time for background threads to post their results. */
    private fun step(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(10)
    }

    private const val STEP_MS = 50L

    /** Texts of the TextViews that are shown and at least partly on the screen. */
    fun visibleTexts(view: View): List<String> = visibleTextViews(view).map { it.text.toString() }

    private fun visibleTextViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.takeIf { !it.text.isNullOrBlank() && it.getGlobalVisibleRect(Rect()) })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTextViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Idles until a TextView under root shows text on the screen, and answers it. */
    fun shown(root: View, text: String): TextView =
        idleUntil { visibleTextViews(root).firstOrNull { it.text.toString() == text } }

    fun writePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
