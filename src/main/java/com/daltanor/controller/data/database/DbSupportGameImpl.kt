/*
 * Keeps support-game entities in an ObjectBox box and runs a new query for each call. Entries can
 * be listed whole or filtered by their controller-support flag, and found by package name or by
 * exact name. Single saves catch failures and return 0, while list saves and deletes pass the
 * box's results straight through.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbSupportGameEntity
import com.daltanor.controller.data.database.entity.DbSupportGameEntity_
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbSupportGameImpl @Inject constructor(boxStore: BoxStore) : DbSupportGame {

    private val boxEntities = boxStore.boxFor(DbSupportGameEntity::class.java)

    override fun get(): List<DbSupportGameEntity> {
        return boxEntities.query().build().find()
    }

    /**
     * Matches the flag exactly, so get(false) returns only entries whose controller-support flag
     * is false.
     */
    override fun get(isCompatible: Boolean): List<DbSupportGameEntity> {
        return boxEntities.query().equal(DbSupportGameEntity_.isControllerSupport, isCompatible).build().find()
    }

    override fun get(packageName: String): DbSupportGameEntity? {
        return boxEntities.query().equal(DbSupportGameEntity_.packageName, packageName).build().findFirst()
    }

    /**
     * The name must match exactly; if two entries share a name, whichever the query returns first
     * is used.
     */
    override fun getByName(name: String): DbSupportGameEntity? {
        return boxEntities.query().equal(DbSupportGameEntity_.name, name).build().findFirst()
    }

    override fun count(): Long {
        return boxEntities.query().build().count()
    }

    override fun save(entity: DbSupportGameEntity?): Long {
        // Null input returns 0 without touching the box, the same as the failure result.
        entity ?: return 0
        return try {
            val rtValue = boxEntities.put(entity)
            rtValue
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun save(entities: List<DbSupportGameEntity>) {
        boxEntities.put(entities)
    }

    override fun delete(packageName: String): Long {
        return boxEntities.query().equal(DbSupportGameEntity_.packageName, packageName).build().remove()
    }

    override fun deleteAll() {
        boxEntities.removeAll()
    }

    /**
     * Debug helper: with no entity it logs every row along with a count, otherwise it looks up the
     * entity's id.
     */
    private fun getRecord(fromMethod: String = "", entity: DbSupportGameEntity? = null) {
        if (entity == null) {
            val list = get()
            Timber.i("[$fromMethod - getRecord] DB Custom profiles. | count: ${list.size}")
            list.forEach { record -> Timber.i("[$fromMethod - getRecord] DB Custom profile = $record") }
        } else {
            val result = boxEntities[entity.id]
            result?.let { Timber.i("[$fromMethod - getRecord] DB Custom profile = $this") }
                ?: Timber.i("[$fromMethod - getRecord] DB Custom profile = No record!")
        }
    }
}
