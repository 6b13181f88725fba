/*
 * Contract for a store of game entries flagged by controller support, looked up by package name or
 * by exact name.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbSupportGameEntity

interface DbSupportGame {

    fun get(): List<DbSupportGameEntity>

    /**
     * A call with no argument binds to the parameterless get above, which returns all rows.
     */
    fun get(isCompatible: Boolean = true): List<DbSupportGameEntity>

    fun get(packageName: String): DbSupportGameEntity?

    fun getByName(name: String): DbSupportGameEntity?

    fun count(): Long

    fun save(entity: DbSupportGameEntity?): Long

    fun save(entities: List<DbSupportGameEntity>)

    fun delete(packageName: String): Long

    fun deleteAll()
}
