/*
 * Lists installed applications by querying PackageManager, turning each into an AppEntity with a
 * display label and icon. getApps drops packages named in unNeededGames and system apps, while
 * getAppEntity looks up one package without those filters. Name and icon lookups fall back to the
 * package name and the launcher icon when the package can't be resolved. appInstalledOrNot reports
 * presence by whether the lookup throws.
 */
package com.daltanor.controller.data.system.apps

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.daltanor.controller.R
import com.daltanor.controller.data.system.apps.entity.AppEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppManager @Inject constructor(private val context: Context) {
    private val packageManager: PackageManager = context.packageManager


    /**
     * Rebuilt as a new list on every read, including once per installed app inside getApps, and
     * matched by exact string equality against the package name.
     */
    val unNeededGames: List<String>
         get() = listOf(
            "com.daltanor.gamepad.plugin",
            "com.daltanor.gamepad.en",
            "com.daltanor.gamepad.cn",
            "com.google.android.music",
            "com.google.android.videos",
            "com.google.android.play.games",
            "com.google.android.apps.photos",
            "com.google.android.apps.docs",
            "com.samsung.android.spay",
            "com.samsung.android.app.notes",
            "com.samsung.android.email.provider",
            "com.samsung.android.bixby.es.globalaction",
            "com.samsung.android.oneconnect",
            "com.samsung.android.voc",
            "com.samsung.android.bixby.plmsync",
            "com.samsung.android.app.watchmanager",
            "com.samsung.android.oneconnect",
            "com.samsung.android.bixby.plmsync",
            "com.sec.android.app.sbrowser",
            "com.sec.android.app.popupcalculator",
            "com.sec.android.app.shealth",
            "com.sec.android.easyMover",
            "com.sec.android.app.sbrowser",
            "com.sec.android.inputmethod.beta",
            "com.rsupport.rs.activity.rsupport.aas2",
            "com.microsoft.office.outlook",
            "com.skype.raider",
            "com.facebook.orca",
            "io.crash.air",
            "com.twitter.android",
            "com.linkedin.android",
            "jp.naver.line.android",
            "com.whatsapp",
            "com.instagram.android",
            "com.bittorrent.client",
            "com.dropbox.android",
            "com.spotify.music",
            "package: com.asus.filemanager"
        )
    fun getApps(): List<AppEntity> {
        val list = mutableListOf<AppEntity>()
        val packageManager = context.packageManager
        val packageList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (app in packageList) {
            if (!unNeededGames.any { it == app.packageName }) {
                // FLAG_SYSTEM is bit 1, so the masked value is 1 for system apps and 0 otherwise,
                // and only non-system apps are kept; the infix and binds tighter than !=.
                if (app.flags and ApplicationInfo.FLAG_SYSTEM != 1) {
                    val appEntity = AppEntity(
                        getAppName(packageManager, app.packageName),
                        app.packageName,
                        getAppIcon(context, app.packageName)
                    )
                    list.add(appEntity)
                }
            }
        }
        return list
    }

    /**
     * Unlike getApps, applies neither the unNeededGames list nor the system-app check.
     */
    fun getAppEntity(packageName: String): AppEntity? {
        val packageList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // No result unless exactly one installed application matches
        val packageInfo = packageList.singleOrNull { it.packageName == packageName }
        if (packageInfo != null) {
            return AppEntity(
                getAppName(packageManager, packageInfo.packageName),
                packageInfo.packageName,
                getAppIcon(context, packageInfo.packageName)
            )
        }
        return null
    }

    /**
     * Returns the label for package data, or data itself when getApplicationInfo throws, so an
     * uninstalled package yields its package name.
     */
    fun getAppName(manager: PackageManager, data: String): String {
        var info: ApplicationInfo? = null
        var name: String = data
        try {
            info = manager.getApplicationInfo(data, PackageManager.GET_META_DATA)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (info != null) {
            name = manager.getApplicationLabel(info).toString()
        }
        return name
    }

    /**
     * Uses the class's packageManager; the context argument is only used to load the
     * R.drawable.ic_launcher fallback when the icon lookup throws.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable {
        return try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            context.getResources().getDrawable(R.drawable.ic_launcher)
        }
    }

    /**
     * uri is passed as a package name, and any exception from getPackageInfo, such as an unknown
     * package, gives false.
     */
    fun appInstalledOrNot(uri: String): Boolean {
        return try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
