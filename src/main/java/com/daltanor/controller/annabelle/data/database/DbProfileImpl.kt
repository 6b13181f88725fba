/*
 * Profile records sit in an ObjectBox box taken once from the injected store; every read builds a
 * fresh query, so results reflect the box at call time. Lookups return the first match or null,
 * count queries the whole box, save yields put's ID or 0, and delete by package removes every
 * matching row and returns how many.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.profile.DbProfileEntity
import com.daltanor.controller.annabelle.data.database.entity.profile.DbProfileEntity_
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbProfileImpl @Inject constructor(boxStore: BoxStore) : DbProfile {
    private val entitiesBox: Box<DbProfileEntity> = boxStore.boxFor(DbProfileEntity::class.java)

    override fun get(): List<DbProfileEntity> {
        val list = entitiesBox.query().build().find()
        return list
    }

    override fun get(appPackageName: String): DbProfileEntity? {
        return entitiesBox.query().equal(DbProfileEntity_.appPackageName, appPackageName).build().findFirst()
    }

    override fun getByName(name: String): DbProfileEntity? {
        // Matches the name property; if several profiles share a name, only one is returned.
        return entitiesBox.query().equal(DbProfileEntity_.name, name).build().findFirst()
    }

    override fun count(): Long {
        return entitiesBox.query().build().count()
    }

    override fun save(entity: DbProfileEntity?): Long {
        // A null entity skips the write; an exception from put is printed and the method falls
        // through to return 0.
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
        val deleteCount = entitiesBox.query().equal(DbProfileEntity_.appPackageName, appPackageName).build().remove()
        return deleteCount
    }

    override fun deleteAll() {
        entitiesBox.removeAll()
    }

    /**
     * With no entity, logs the count and every profile; otherwise logs the stored row for the
     * entity's ID or a no-record line.
     */
    private fun getRecord(fromMethod: String = "", entity: DbProfileEntity? = null) {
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
