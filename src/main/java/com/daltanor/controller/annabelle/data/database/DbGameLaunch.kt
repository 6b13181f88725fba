/*
 * Contract for game launch records keyed by app package name: listing, lookup, saving, per-package
 * removal and clearing.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchEntity

interface DbGameLaunch {
    fun get(): List<DbGameLaunchEntity>
    fun get(appPackageName: String): DbGameLaunchEntity?
    fun save(entity: DbGameLaunchEntity?): Long
    fun delete(appPackageName: String): Long
    fun deleteAll()
}
