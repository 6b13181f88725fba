/*
 * Contract for stored device records: counting, fetching the first, active or address-matched
 * device, listing all, saving and clearing.
 */
package com.daltanor.controller.annabelle.data.database

import com.daltanor.controller.annabelle.data.database.entity.device.DbDeviceEntity

interface DbDevice {
    fun count(): Long
    fun getFirst(): DbDeviceEntity?
    fun getActive(): DbDeviceEntity?
    fun get(address: String): DbDeviceEntity?
    fun getAll(): List<DbDeviceEntity>
    fun save(entity: DbDeviceEntity): Long
    fun deleteAll()
}
