/*
 * Game launch records are held in an ObjectBox box taken once from the injected store and matched
 * on the entity's packageName property. Lookup returns the first match or null, save returns put's
 * ID or 0 for a null entity or failed write, and deleteAll logs the table afterwards through
 * getRecord.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchEntity
import com.daltanor.controller.annabelle.data.database.entity.DbGameLaunchEntity_
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbGameLaunchImpl @Inject constructor(boxStore: BoxStore) : DbGameLaunch {
    private val entitiesBox: Box<DbGameLaunchEntity> =
        boxStore.boxFor(DbGameLaunchEntity::class.java)

    override fun get(): List<DbGameLaunchEntity> {
        val list = entitiesBox.query().build().find()
        return list
    }

    override fun get(appPackageName: String): DbGameLaunchEntity? {
        // The caller's appPackageName is compared against the packageName property; with
        // duplicates, only one match is returned.
        return entitiesBox.query().equal(DbGameLaunchEntity_.packageName, appPackageName).build().findFirst()
    }

    override fun save(entity: DbGameLaunchEntity?): Long {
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
        // Removes all rows for the package and returns their number, 0 if none.
        val deleteCount = entitiesBox.query().equal(DbGameLaunchEntity_.packageName, appPackageName).build().remove()
        return deleteCount
    }

    override fun deleteAll() {
        entitiesBox.removeAll()
        getRecord("deleteAll")
    }

    /**
     * With no entity, logs the row count and each row; with an entity, logs the stored copy found
     * by its ID, or a no-record line when that ID is absent.
     */
    private fun getRecord(fromMethod: String = "", entity: DbGameLaunchEntity? = null) {
        if (entity == null) {
            val entities = get()
            Timber.i("[$fromMethod - getRecord] DB Game launch. | count: ${entities.size}")
            entities.forEach {
                Timber.i("[$fromMethod - getRecord] DB Game launch = $it")
            }
        } else {
            val record = entitiesBox.get(entity.id)
            record?.let {
                Timber.i("[$fromMethod - getRecord] DB Game launch = $it")
            } ?: run {
                Timber.i("[$fromMethod - getRecord] DB Game launch = No record!")
            }
        }
    }
}
