/*
 * Stores and reads Long, Int and String values in one private SharedPreferences file, named by the
 * constructor argument and looked up again from the caller's context on every call. Writes use
 * apply, so the in-memory value changes at once and the disk write finishes in the background.
 */
package com.daltanor.base.data.common.repository

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class SharedPrefRepositoryImpl @Inject constructor(private val prefFile: String) :
    SharedPrefRepository {
    fun savePrefData(context: Context, key: String, data: Long) {
        sharedPref(context).edit()
            .putLong(key, data)
            .apply()
    }

    /**
     * A missing key reads as 0, and a key saved with a different type throws ClassCastException.
     * Each key must be read with the type it was saved with.
     */
    fun getPrefLong(context: Context, key: String): Long {
        return sharedPref(context).getLong(key, 0)
    }

    fun getPrefInt(context: Context, key: String): Int {
        return sharedPref(context).getInt(key, 0)
    }

    fun savePrefData(context: Context, key: String, data: String) {
        sharedPref(context).edit()
            .putString(key, data)
            .apply()
    }

    fun savePrefData(context: Context, key: String, data: Int) {
        sharedPref(context)
            .edit().putInt(key, data).apply()
    }

    fun getPrefString(context: Context, key: String): String {
        val string = sharedPref(context).getString(key, "")
        // A null result is turned into the empty string, so callers never receive null.
        return string ?: ""
    }

    fun removePref(context: Context, key: String) {
        sharedPref(context).edit()
            .remove(key).apply()
    }

    private fun sharedPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(prefFile, Context.MODE_PRIVATE)
    }
}
