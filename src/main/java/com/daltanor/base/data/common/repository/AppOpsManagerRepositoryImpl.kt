/*
 * Asks the system's app-ops service whether the user allowed this app usage access.
 */
package com.daltanor.base.data.common.repository

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import javax.inject.Inject

class AppOpsManagerRepositoryImpl @Inject constructor(private val context: Context) : AppOpsManagerRepository {

    override fun hasAppUsageAccessPermission(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
