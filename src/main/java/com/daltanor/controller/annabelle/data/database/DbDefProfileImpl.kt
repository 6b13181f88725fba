/*
 * Default profile records are kept in an ObjectBox box obtained once from the injected store and
 * reached only through query-based reads, put and removals. Lookups by package or name return the
 * first match or null, save turns a null entity or a failed write into 0, and delete by package
 * removes every matching row. Lookup by package and deleteAll also write the whole table to the
 * log.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefProfileEntity
import com.daltanor.controller.annabelle.data.database.entity.profile_default.DbDefProfileEntity_
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDefProfileImpl @Inject constructor(boxStore: BoxStore) : DbDefProfile {
    private val entitiesBox: Box<DbDefProfileEntity> = boxStore.boxFor(DbDefProfileEntity::class.java)

    override fun get(): List<DbDefProfileEntity> {
        val list = entitiesBox.query().build().find()
        return list
    }

    override fun get(appPackageName: String): DbDefProfileEntity? {
        getRecord("get")
        return entitiesBox.query().equal(DbDefProfileEntity_.appPackageName, appPackageName).build().findFirst()
    }

    override fun getByName(name: String): DbDefProfileEntity? {
        return entitiesBox.query().equal(DbDefProfileEntity_.name, name).build().findFirst()
    }

    override fun count(): Long {
        return entitiesBox.query().build().count()
    }

    /**
     * Returns the ID that put assigned to the entity; a null entity or an exception from put
     * yields 0 instead of propagating.
     */
    override fun save(entity: DbDefProfileEntity?): Long {
        entity?.let {
            try {
                return entitiesBox.put(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 0
    }

    override fun delete(appPackageName: String): Long {
        // Removes every row with this package name, not just the first, and returns how many were
        // removed, 0 when none match.
        val deleteCount = entitiesBox.query().equal(DbDefProfileEntity_.appPackageName, appPackageName).build().remove()
        return deleteCount
    }

    override fun deleteAll() {
        entitiesBox.removeAll()
        // Runs after removal, so the logged count reflects the emptied box.
        getRecord("deleteAll")
    }

    private fun getRecord(fromMethod: String = "", entity: DbDefProfileEntity? = null) {
        if (entity == null) {
            val entities = get()
            Timber.i("[$fromMethod - getRecord] DB Custom profiles. | count: ${entities.size}")
            entities.forEach {
                Timber.i("[$fromMethod - getRecord] DB Custom profile = $it")
            }
        } else {
            val record = entitiesBox.get(entity.id)
            record?.let {
                Timber.i("[$fromMethod - getRecord] DB Custom profile = $it")
            } ?: run {
                Timber.i("[$fromMethod - getRecord] DB Custom profile = No record!")
            }
        }
    }
}
