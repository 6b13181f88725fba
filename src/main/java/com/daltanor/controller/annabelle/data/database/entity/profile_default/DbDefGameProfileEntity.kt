/*
 * Persists default left and right stick sensitivities plus a to-one link to a
 * DbDefGameControlEntity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbDefGameProfileEntity(
    @Id var id: Long = 0L,
    var leftStickSensitivity: Int = 0,
    var rightStickSensitivity: Int = 0
) {
    // Relation object set up here, as the ObjectBox byte-code transformer would; the cursor sets __boxStore
    @JvmField @Transient var __boxStore: BoxStore? = null
    @JvmField var control: ToOne<DbDefGameControlEntity> = ToOne(this, DbDefGameProfileEntity_.control)
    constructor(
        controlEntity: DbDefGameControlEntity,
    ) : this(){
        control.target = controlEntity
    }
}
