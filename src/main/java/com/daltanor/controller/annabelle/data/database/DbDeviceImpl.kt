/*
 * Device records live in an ObjectBox box taken once from the injected store. Reads are built as
 * fresh queries on each call; the active device is the first row whose isActive flag is true, and
 * an address lookup returns the first matching row or null. Save reports the ID that put assigned,
 * or 0 when put throws.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceEntity
import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceEntity_
import io.objectbox.Box
import io.objectbox.BoxStore
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDeviceImpl @Inject constructor(boxStore: BoxStore) : DbDevice {
    private val entitiesBox: Box<DbDeviceEntity> =
        boxStore.boxFor(DbDeviceEntity::class.java)

    override fun count(): Long = entitiesBox.query().build().count()

    override fun getFirst(): DbDeviceEntity? {
        return entitiesBox.query().build().findFirst()
    }

    override fun getActive(): DbDeviceEntity? {
        // Every call logs the full device table, numbered from 1, before querying, so the cost
        // grows with table size.
        getEntities()
        // If several rows are flagged active, only one is returned; none gives null.
        return entitiesBox.query().equal(DbDeviceEntity_.isActive, true).build().findFirst()
    }

    override fun get(address: String): DbDeviceEntity? {
        return entitiesBox.query().equal(DbDeviceEntity_.address, address).build().findFirst()
    }

    override fun getAll(): List<DbDeviceEntity> {
        return entitiesBox.query().build().find()
    }

    override fun save(entity: DbDeviceEntity): Long {
        val deviceId: Long
        try {
            deviceId = entitiesBox.put(entity)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed put is swallowed and reported as ID 0.
            return 0
        }
        return deviceId
    }

    override fun deleteAll() {
        entitiesBox.removeAll()
    }

    private fun getEntities(entity: DbDeviceEntity? = null) {
        if (entity == null) {
            val entities = entitiesBox.query().build().find()
            Timber.i("[getEntities] Database - count: ${entities.size}")
            var count = 1
            entities.forEach { entity ->
                Timber.i("[getEntities] Database - Device $count: $entity")
                count++
            }
        } else {
            val record = entitiesBox.get(entity.id)
            record?.let {
                Timber.i("[getEntities] Database - Device: $it")
            } ?: run {
                Timber.i("[getEntities] Database: No record!")
            }
        }
    }
}
