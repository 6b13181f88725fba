/*
 * The installed-apps listing that the launcher and the add-game screen start from: user apps with
 * their labels, without system apps and the deny-listed packages.
 */
package com.daltanor.controller.data.system.apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Installs a package in Robolectric's package manager, as a user app unless flags say otherwise;
 * a launchable one has a launcher activity, so it has a launch intent.
 */
fun installApp(packageName: String, label: String, flags: Int = 0, launchable: Boolean = false) {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    packageManager.installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.nonLocalizedLabel = label
            this.flags = flags
        }
    })
    if (launchable) {
        val activity = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(activity)
        packageManager.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}

@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    @Test
    fun listsInstalledUserAppsWithoutSystemAndDenyListedOnes() {
        installApp("com.example.racer", "Racer")
        installApp("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM)
        installApp("com.whatsapp", "WhatsApp")
        val appManager = AppManager(RuntimeEnvironment.getApplication())

        val apps = appManager.getApps().associateBy { it.packageName }

        assertEquals("Racer", apps["com.example.racer"]?.name)
        assertTrue(apps["com.example.racer"]?.appIcon != null)
        assertFalse("com.example.settings" in apps)
        assertFalse("com.whatsapp" in apps)
        assertTrue(appManager.appInstalledOrNot("com.example.racer"))
        assertFalse(appManager.appInstalledOrNot("com.example.gone"))
    }
}
