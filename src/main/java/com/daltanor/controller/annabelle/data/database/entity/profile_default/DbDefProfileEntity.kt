/*
 * Holds one default profile as an ObjectBox entity: scalar columns for names, device, type, memory
 * slot and sync state, plus a to-one link to its info entity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbDefProfileEntity(
    @Id
    var id: Long = 0L,
    var appPackageName: String = "",
    var name: String = "",
    var displayName: String = "",
    var deviceId: String = "",
    var type: Int = 0,
    var memorySlotIndex: Int = 0,
    var isActive: Boolean = false,
    var isSyncedWithCloud: Boolean = false,
    var lastUpdated: Long = 0L
) {
    lateinit var info: ToOne<DbDefInfoEntity>

    /**
     * This constructor assigns info.target right after this() returns, so info must already be
     * initialized by then, or lateinit access throws.
     */
    constructor(infoEntity: DbDefInfoEntity) : this() {
        this.info.target = infoEntity
    }
}
