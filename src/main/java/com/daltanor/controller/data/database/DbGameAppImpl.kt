/*
 * Keeps game-app entities in an ObjectBox box and answers each call with a new query against it.
 * Single lookups and deletes filter on package name. Saving one entity swallows failures and
 * returns 0, while saving a list lets exceptions through.
 */
package com.daltanor.controller.data.database

import com.daltanor.controller.data.database.entity.DbGameAppEntity
import com.daltanor.controller.data.database.entity.DbGameAppEntity_
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameAppImpl @Inject constructor(boxStore: BoxStore) : DbGameApp {

    /**
     * One box is used by every method, and the class is a singleton, so all callers share the same
     * store.
     */
    private val boxEntities = boxStore.boxFor(DbGameAppEntity::class.java)

    override fun get(): List<DbGameAppEntity> {
        return boxEntities.query().build().find()
    }

    override fun get(packageName: String): DbGameAppEntity? {
        return boxEntities.query().equal(DbGameAppEntity_.packageName, packageName).build().findFirst()
    }

    override fun count(): Long {
        return boxEntities.query().build().count()
    }

    override fun save(entity: DbGameAppEntity?): Long {
        // A null entity writes nothing and yields 0, the same value as a failed put.
        entity ?: return 0
        return try {
            val rtValue = boxEntities.put(entity)
            rtValue
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun save(entities: List<DbGameAppEntity>) {
        boxEntities.put(entities)
    }

    override fun delete(packageName: String): Long {
        // Returns how many rows matched and were removed, or 0 when the package name is absent.
        return boxEntities.query().equal(DbGameAppEntity_.packageName, packageName).build().remove()
    }

    override fun deleteAll() {
        boxEntities.removeAll()
    }

    /**
     * Debug helper: with no entity it logs every row, otherwise it reads the row back by the
     * entity's id.
     */
    private fun getRecord(fromMethod: String = "", entity: DbGameAppEntity? = null) {
        if (entity == null) {
            val list = get()
            Timber.i("[$fromMethod - getRecord] DB App game | count: ${list.size}")
            list.forEach { game -> Timber.i("[$fromMethod - getRecord] DB App game = $game") }
        } else {
            val result = boxEntities[entity.id]
            result?.let { Timber.i("[$fromMethod - getRecord] DB App game = $it") }
                ?: Timber.i("[$fromMethod - getRecord] DB App game = No record!")
        }
    }
}
