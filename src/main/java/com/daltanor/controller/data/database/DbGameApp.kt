/*
 * Contract for a flat store of game-app entities: list, count, save one or many, and delete by
 * package name or entirely.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbGameAppEntity

interface DbGameApp {

    fun get(): List<DbGameAppEntity>

    fun get(packageName: String): DbGameAppEntity?

    fun count(): Long

    fun save(entity: DbGameAppEntity?): Long

    fun save(entities: List<DbGameAppEntity>)

    fun delete(packageName: String): Long

    fun deleteAll()
}
