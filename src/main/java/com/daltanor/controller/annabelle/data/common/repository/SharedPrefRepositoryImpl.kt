/*
 * Stores app settings in one private SharedPreferences file. The companion offers typed save, get
 * and remove helpers by string key, and the instance methods map each setting to a fixed key.
 * Absent keys read as 0, false or an empty string; writes use apply, so readers see them at once
 * while the disk write happens later.
 */
package com.daltanor.controller.annabelle.data.common.repository

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPrefRepositoryImpl @Inject constructor(private val context: Context) :
    SharedPrefRepository {
    companion object {
        private const val PREF_FILE_NAME = "ANABELLE_PREFS"

        fun savePrefData(context: Context, key: String, data: Long) {
            sharedPref(context).edit().putLong(key, data).apply()
        }

        /**
         * Absent keys read as 0, so an unset firmware timestamp or launch mode reads as 0.
         */
        fun getPrefLong(context: Context, key: String): Long {
            return sharedPref(context).getLong(key, 0)
        }

        fun getPrefInt(context: Context, key: String): Int {
            return sharedPref(context).getInt(key, 0)
        }

        fun savePrefData(context: Context, key: String, data: String) {
            sharedPref(context).edit().putString(key, data).apply()
        }

        fun savePrefData(context: Context, key: String, data: Int) {
            sharedPref(context).edit().putInt(key, data).apply()
        }

        fun savePrefData(context: Context, key: String, data: Boolean) {
            sharedPref(context).edit().putBoolean(key, data).apply()
        }

        fun getPrefString(context: Context, key: String): String {
            // Both an absent key and a stored null become an empty string, so this never returns
            // null.
            return sharedPref(context).getString(key, "") ?: ""
        }

        fun getPrefBoolean(context: Context, key: String): Boolean {
            return sharedPref(context).getBoolean(key, false)
        }

        fun removePref(context: Context, key: String) {
            sharedPref(context).edit().remove(key).apply()
        }

        fun removeAll(context: Context) {
            sharedPref(context).edit().clear().apply()
        }

        /**
         * Every helper goes through here, so all keys share one file, opened by name in private
         * mode on each call.
         */
        private fun sharedPref(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        }
    }

    override suspend fun getMappingMode(): Int = getPrefInt(context, "launchMode")

    override suspend fun getAppPackageName(): String = getPrefString(context, "appPackageName")

    override suspend fun getAppName(): String = getPrefString(context, "appName")

    override suspend fun isStandAlone(): Boolean = getPrefBoolean(context, "standAlone")

    override suspend fun setFwInstalledTimestamp(timestamp: Long) {
        savePrefData(context, "fwInstalledDate", timestamp)
    }

    override suspend fun getFwInstalledTimestamp(): Long = getPrefLong(context, "fwInstalledDate")

    override suspend fun overlayAccountBanWarningAccepted(accepted: Boolean) {
        savePrefData(context, "overlayAccountBanWarning", accepted)
    }

    override suspend fun overlayAccountBanWarningAccepted(): Boolean =
        getPrefBoolean(context, "overlayAccountBanWarning")

    override suspend fun overlayMultiplePermWarningAccepted(accepted: Boolean) {
        savePrefData(context, "overlayMultiplePermWarning", accepted)
    }

    override suspend fun overlayMultiplePermWarningAccepted(): Boolean =
        getPrefBoolean(context, "overlayMultiplePermWarning")

    override suspend fun setLastPlayedGame(packageName: String) {
        savePrefData(context, "lastPlayedGame", packageName)
    }

    /**
     * Declared nullable, but getPrefString turns a missing value into an empty string, so callers
     * get "" rather than null when no game was recorded.
     */
    override suspend fun getLastPlayedGame(): String? = getPrefString(context, "lastPlayedGame")

    override suspend fun setReceivedData(
        appName: String,
        packageName: String,
        launchMode: Int,
        standAlone: Boolean
    ): Boolean {
        // The four selection keys are removed first, so a blank package name still wipes the
        // previous selection instead of leaving it in place.
        removePref(context, "appPackageName")
        removePref(context, "appName")
        removePref(context, "launchMode")
        removePref(context, "standAlone")

        // Example: packageName "" or "  " returns false with all four keys gone; a non-blank name
        // writes all four and returns true, and appName is saved even when blank.
        return if (packageName.isNotBlank()) {
            savePrefData(context, "appPackageName", packageName)
            savePrefData(context, "appName", appName)
            savePrefData(context, "launchMode", launchMode)
            savePrefData(context, "standAlone", standAlone)
            true

        } else false
    }

    /**
     * Clears every key in the file, including the firmware timestamp, the warning acceptances and
     * the last played game, not only the selected game.
     */
    override suspend fun clearCache() {
        return removeAll(context)
    }
}
