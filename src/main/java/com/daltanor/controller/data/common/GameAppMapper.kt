/*
 * Joins a catalog of supported games with the apps installed on the device, matching by package
 * name, to build the game lists and counts shown to the user. Most paths work on copy() of the
 * catalog entry, reset its id to 0 and attach the device icon from AppManager; entries flagged
 * isBlockedController are dropped everywhere except the first two mapGameApps overloads. In the
 * gameApps-driven overloads a package without a catalog match becomes a fresh GameApp, flagged
 * pubG for the single package usePubGConfig accepts. Installed apps come either from the caller or
 * from AppManager through AppMapper, and a separate method turns aggregated foreground time into
 * hour/minute labels.
 */
package com.daltanor.controller.data.common

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import com.daltanor.controller.data.system.apps.AppManager
import com.daltanor.controller.data.system.apps.entity.mapper.AppMapper
import com.daltanor.controller.presentation.model.GameAppData
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.launcher.App
import com.daltanor.controller.presentation.model.launcher.GameApp
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class GameAppMapper @Inject constructor(
    private val context: Context,
    private val appMapper: AppMapper,
    private val appManager: AppManager
) {

    /**
     * Keeps the gameApps entries that are installed, in gameApps order, each built through
     * mapGameApp so catalog fields win and only the icon comes from the installed app.
     * singleOrNull yields null for zero or several matches, so a package listed twice in
     * installedApps counts as not installed, and one listed twice in supportGames counts as
     * unmatched.
     */
    fun mapGameApps(
        supportGames: List<GameApp>,
        gameApps: List<GameApp>,
        installedApps: List<App>
    ): List<GameApp> {
        val result = ArrayList<GameApp>()
        gameApps.forEach { gameApp ->
            val installedApp = installedApps.singleOrNull { it.packageName == gameApp.packageName }
            if (installedApp != null) {
                val matchedApp =
                    supportGames.singleOrNull { it.packageName == gameApp.packageName }
                result.add(mapGameApp(matchedApp, installedApp))
            }
        }
        return result
    }

    fun mapGameApps(
        supportGames: List<GameApp>,
        gameApps: List<GameApp>,
        installedApps: List<App>,
        isSupported: Boolean
    ): List<GameApp> {
        val result = ArrayList<GameApp>()
        gameApps.forEach { gameApp ->
            val installedApp = installedApps.singleOrNull { it.packageName == gameApp.packageName }
            if (installedApp != null) {
                val matchedApp =
                    supportGames.singleOrNull { it.packageName == gameApp.packageName }
                val mappedGameApp = mapGameApp(matchedApp, installedApp)
                // Filtering happens after mapping; an unmatched package is a fresh GameApp, so its
                // default isControllerSupport decides which call returns it.
                if (mappedGameApp.isControllerSupport == isSupported) {
                    Timber.i("[mapGameApps] Game mapped: $mappedGameApp")
                    result.add(mappedGameApp)
                }
            }
        }
        return result
    }

    /**
     * Scans all installed apps from AppManager rather than a caller-given list; only apps with a
     * single, non-blocked catalog entry of the requested support flag are returned, as that
     * entry's copy with id 0 and the device icon.
     */
    fun mapWithInstalledApps(supportGames: List<GameApp>, isSupported: Boolean) : List<GameApp> {
        val list = ArrayList<GameApp>()
        appMapper.toApps(appManager.getApps()).forEach {
            val matchedApp = supportGames.singleOrNull { app -> app.packageName == it.packageName }

            if (matchedApp != null && !matchedApp.isBlockedController) {
                if (matchedApp.isControllerSupport == isSupported) {
                    val gaApp = appMapper.toGameApp(it)
                    // Apps that toGameApp cannot convert are skipped even when the catalog
                    // matches.
                    if (gaApp != null) {
                        val image = appManager.getAppIcon(context, gaApp.packageName)
                        val res = matchedApp.copy()
                        res.id = 0
                        res.appIcon = image
                        list.add(res)
                    }
                }
            }
        }
        return list
    }

    /**
     * Does not check installation: every gameApps entry is considered, with name, package and icon
     * taken from gameApps and AppManager, while the flags come from the catalog match or a blank
     * GameApp.
     */
    fun mapGameApps(
        supportGames: List<GameApp>,
        gameApps: List<GameApp>,
        isSupported: Boolean
    ): List<GameApp> {
        val result = ArrayList<GameApp>()
        gameApps.forEach { gameApp ->
            val matchedApp = supportGames.singleOrNull { it.packageName == gameApp.packageName }
            val mappedGameApp = when (matchedApp != null) {
                true -> matchedApp.copy()
                else -> GameApp().apply {
                    if (usePubGConfig(gameApp.packageName)) {
                        this.pubG = true
                    }
                }
            }

            // Checked before the support test, so blocked games are returned for neither value of
            // isSupported.
            if (mappedGameApp.isBlockedController){
                return@forEach
            }

            if (mappedGameApp.isControllerSupport == isSupported) {
                mappedGameApp.apply {
                    this.id = 0
                    this.name = gameApp.name
                    this.packageName = gameApp.packageName
                    this.appIcon =
                        appManager.getAppIcon(context = context, packageName = gameApp.packageName)
                }
                Timber.i("[mapGameApps] Game mapped: $mappedGameApp")
                result.add(mappedGameApp)
            }
        }
        return result
    }

    /**
     * One pass over installed apps splits those with a non-blocked catalog entry into supported
     * and unsupported lists; installed apps without a catalog entry appear in neither list nor the
     * count.
     */
    fun mapGameAppsData(
        supportGames: List<GameApp>
    ): GameAppData {
        var count = 0
        val allControllerSupport = mutableListOf<GameApp>()
        val allControllerNonSupport = mutableListOf<GameApp>()

        val appsList = appMapper.toApps(appManager.getApps())

        appsList.forEach { eachApp ->
            supportGames.singleOrNull { supportApp -> supportApp.packageName == eachApp.packageName }?.let { matchedApp ->
                if (matchedApp.isBlockedController) return@forEach
                appMapper.toGameApp(app = eachApp)?.let { installedGameApp ->
                    val gameApp = matchedApp.copy().apply {
                        this.id = 0
                        this.name = installedGameApp.name
                        this.appIcon = appManager.getAppIcon(context = context, packageName = installedGameApp.packageName)
                    }
                    if (matchedApp.isControllerSupport) {
                        allControllerSupport.add(gameApp)
                    } else {
                        allControllerNonSupport.add(gameApp)
                    }
                    // Recomputed after every add, so it ends as the total of both lists: 3
                    // supported and 2 unsupported give 5, and no matches leave 0.
                    count = (allControllerSupport.size + allControllerNonSupport.size)
                }
            }
        }

        return GameAppData(
            compatibleGames = allControllerSupport,
            unTestedGames = allControllerNonSupport,
            totalGames = count
        )
    }


    /**
     * Driven by gameApps; each entry must appear exactly once in appManager.getApps(), which is
     * queried again per entry, and unlike the one-argument form, unmatched packages are kept as
     * fresh GameApp entries classified by their default support flag.
     */
    fun mapGameAppsData(
        supportGames: List<GameApp>, gameApps: List<GameApp>
    ): GameAppData {
        var count = 0
        val allControllerSupport = mutableListOf<GameApp>()
        val allControllerNonSupport = mutableListOf<GameApp>()

        gameApps.forEach { gameApp ->
            val installedApp =
                appManager.getApps().singleOrNull { it.packageName == gameApp.packageName }
            installedApp?.let { app ->
                val matchedApp =
                    supportGames.singleOrNull { it.packageName == gameApp.packageName }
                val mappedGameApp = when (matchedApp != null) {
                    true -> matchedApp.copy()
                    else -> GameApp().apply {
                        if (usePubGConfig(gameApp.packageName)) {
                            this.pubG = true
                        }
                    }
                }

                if (mappedGameApp.isBlockedController){
                    return@forEach
                }

                mappedGameApp.apply {
                    this.id = 0
                    this.name = gameApp.name
                    this.packageName = gameApp.packageName
                    this.appIcon =
                        appManager.getAppIcon(
                            context = context, packageName = gameApp.packageName
                        )
                }


                if (mappedGameApp.isControllerSupport) {
                    allControllerSupport.add(mappedGameApp)
                } else {
                    allControllerNonSupport.add(mappedGameApp)
                }

                count = (allControllerSupport.size + allControllerNonSupport.size)

                Timber.i("[mapGameAppsData] Game mapped - Compatible: ${allControllerSupport.size}")
                Timber.i("[mapGameAppsData] Game mapped - Untested: ${allControllerNonSupport.size}")
            }
        }

        return GameAppData(
            compatibleGames = allControllerSupport,
            unTestedGames = allControllerNonSupport,
            totalGames = count
        )
    }

    /**
     * Gives one MainFeaturedGame per input game, in input order, carrying the usage label and raw
     * milliseconds; empty input returns before UsageStatsManager is queried.
     */
    fun getGameAppsUsage(gameApps: List<GameApp>): List<MainFeaturedGame> {
        if(gameApps.isEmpty()){
            return emptyList()
        }
        // Aggregate usage from a start date far in the past up to now
        val calendar: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so this is 1 February 1700.
        calendar.set(1700, 1, 1)
        val startTime: Long = calendar.getTimeInMillis()
        // The aggregated map is keyed by package name; a game absent from it, or with null stats,
        // gets 0 ms.
        val usageEvents: MutableMap<String?, UsageStats?> = (context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).queryAndAggregateUsageStats(startTime, System.currentTimeMillis())
        val list = ArrayList<MainFeaturedGame>()
        gameApps.forEach{ gameApp ->
            val stats: UsageStats? = usageEvents[gameApp.packageName]
            var milliSeconds = stats?.totalTimeInForeground ?: 0L
            // Minutes wrap at 60, and a zero part is left out: 5,400,000 ms gives "1H 30M",
            // 1,800,000 ms gives " 30M" with a leading space, 90,000,000 ms gives "25H", and under
            // a minute gives an empty string.
            val hours = TimeUnit.MILLISECONDS.toHours(milliSeconds).toInt()
            val results = StringBuilder().apply {
                if(hours > 0) append("${hours}H")
            }
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds).toInt() % 60
            val formattedUsage = StringBuilder().apply {
                append(results)
                if(minutes > 0) {
                    append(" ${minutes}M")
                }
            }.toString()
            Timber.i("[getGameAppsUsage] Game App Usage - name: ${gameApp.name} | package: ${gameApp.packageName} | usage (MS): $milliSeconds | usage (formatted): $formattedUsage")
            list.add(MainFeaturedGame(gameApp.name,gameApp.packageName, null,0F, null, formattedUsage, milliSeconds))
        }
        return list
    }

    /**
     * Returns the original gameApps entries whose package is not present exactly once in
     * installedApps, in input order.
     */
    fun getUnInstalledApps(
        gameApps: List<GameApp>, installedApps: List<App>
    ): List<GameApp> {
        val result = ArrayList<GameApp>()
        gameApps.forEach { gameApp ->
            val installedApp = installedApps.singleOrNull { it.packageName == gameApp.packageName }
            if (installedApp == null) {
                Timber.i("[getUnInstalledApps] Un-installed game app: $gameApp")
                result.add(gameApp)
            }
        }
        return result
    }

    /**
     * With a catalog entry, returns its copy with only the icon replaced by the installed app's;
     * otherwise returns a fresh GameApp with the installed name, package and icon.
     */
    private fun mapGameApp(gameApp: GameApp?, app: App): GameApp {
        val result = GameApp()

        if (gameApp != null) {
            val copy = gameApp.copy()
            copy.appIcon = app.appIcon
            return copy
        }

        result.name = app.name
        result.packageName = app.packageName
        result.appIcon = app.appIcon

        return result
    }

    fun usePubGConfig(packageName: String): Boolean = packageName == "com.tencent.tmgp.pubgmhd"

    fun toGame(game: Game): MainFeaturedGame {
        return MainFeaturedGame().apply {
            this.name = game.title
            this.packageName = game.packageName
            // Uses the first feature image, or an empty URL when the list is empty.
            this.appImageUrl = if (game.featureImages.isNotEmpty()) game.featureImages[0] else ""
        }
    }
}
