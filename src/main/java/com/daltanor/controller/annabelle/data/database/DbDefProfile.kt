/*
 * Contract for storing default profile records: lookup by app package name or name, counting,
 * saving, and removal by package or in bulk.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefProfileEntity

interface DbDefProfile {
    fun get(): List<DbDefProfileEntity>
    fun get(appPackageName: String): DbDefProfileEntity?
    fun getByName(name: String): DbDefProfileEntity?
    fun count(): Long
    fun save(entity: DbDefProfileEntity?): Long
    fun delete(appPackageName: String): Long
    fun deleteAll()
}
