/*
 * Persists both stick sensitivities with an ObjectBox to-one link to a DbGameControlEntity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity()
data class DbGameProfileEntity(
    @Id var id: Long = 0,
    var leftStickSensitivity: Int = 0,
    var rightStickSensitivity: Int = 0,
) {
    // Set up here, as the ObjectBox byte-code transformer would; the cursor sets __boxStore on put and get
    @JvmField @Transient var __boxStore: BoxStore? = null
    @JvmField var control: ToOne<DbGameControlEntity> = ToOne(this, DbGameProfileEntity_.control)

    /**
     * Delegates to the all-defaults constructor first, so sensitivities start at 0 and control
     * already holds its ToOne before the target is set.
     */
    constructor(
        controlEntity: DbGameControlEntity
    ) : this() {
        this.control.target = controlEntity
    }
}
