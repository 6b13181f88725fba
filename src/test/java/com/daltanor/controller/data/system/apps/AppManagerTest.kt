/*
 * The installed-apps listing that the launcher and the add-game screen start from: user apps with
 * their labels, without system apps and the deny-listed packages.
 */
package com.daltanor.controller.data.system.apps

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

/** Installs a package in Robolectric's package manager, as a user app unless flags say otherwise. */
fun installApp(packageName: String, label: String, flags: Int = 0) {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply {
            this.packageName = packageName
            this.nonLocalizedLabel = label
            this.flags = flags
        }
    })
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
