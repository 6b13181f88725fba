/*
 * Persists one controller profile through ObjectBox: its scalar fields are stored on the entity,
 * and its button-mapping data hangs off a to-one relation to an info entity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbProfileEntity(
    @Id
    var id: Long = 0,
    var appPackageName: String = "",
    var name: String = "",
    var displayName: String = "",
    var deviceId: String = "",
    var type: Int = 0,
    var memorySlotIndex: Int = 0,
    var isActive: Boolean = false,
    var isSyncedWithCloud: Boolean = false,
    var lastUpdated: Long = 0
) {
    /**
     * Relation to the mapping data; the secondary constructor assigns its target right after
     * this() returns.
     */
    @JvmField var info: ToOne<DbInfoEntity> = ToOne(this, DbProfileEntity_.info)
    // set by the cursor on put and get, as the ObjectBox byte-code transformer would
    @JvmField @Transient var __boxStore: BoxStore? = null

    constructor(infoEntity: DbInfoEntity) : this() {
        this.info.target = infoEntity
    }
}
