/*
 * Contract for stored profile records: listing, lookup by app package name or profile name,
 * counting, saving, per-package removal and clearing.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.profile.DbProfileEntity

interface DbProfile {
    fun get(): List<DbProfileEntity>
    fun get(appPackageName: String): DbProfileEntity?
    fun getByName(name: String): DbProfileEntity?
    fun count(): Long
    fun save(entity: DbProfileEntity?): Long
    fun delete(appPackageName: String): Long
    fun deleteAll()
}
