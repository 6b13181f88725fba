/*
 * Declares a single check for whether the app holds usage-access permission, returned as a plain
 * boolean.
 */
package com.daltanor.base.data.common.repository

interface AppOpsManagerRepository {
    fun hasAppUsageAccessPermission(): Boolean
}
