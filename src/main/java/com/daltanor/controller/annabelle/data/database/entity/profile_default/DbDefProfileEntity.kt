/*
 * Holds one default profile as an ObjectBox entity: scalar columns for names, device, type, memory
 * slot and sync state, plus a to-one link to its info entity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.BoxStore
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
    @JvmField var info: ToOne<DbDefInfoEntity> = ToOne(this, DbDefProfileEntity_.info)
    // set by the cursor on put and get, as the ObjectBox byte-code transformer would
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * This constructor assigns info.target right after this() returns, once info is set up.
     */
    constructor(infoEntity: DbDefInfoEntity) : this() {
        this.info.target = infoEntity
    }
}
