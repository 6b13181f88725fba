/*
 * Links one DbControlEntity and one DbGameProfileEntity through two ObjectBox to-one relations,
 * storing only its own id directly.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbInfoEntity(
    @Id var id: Long = 0,
) {
    // Set up here, as the ObjectBox byte-code transformer would; the cursor sets __boxStore on put and get
    @JvmField @Transient var __boxStore: BoxStore? = null
    @JvmField var gameProfile: ToOne<DbGameProfileEntity> = ToOne(this, DbInfoEntity_.gameProfile)
    @JvmField var control: ToOne<DbControlEntity> = ToOne(this, DbInfoEntity_.control)

    /**
     * Runs the no-argument constructor first so both ToOne fields exist before their targets are
     * set; the links are persisted when this entity is put.
     */
    constructor(
        controlEntity: DbControlEntity, gameProfileEntity: DbGameProfileEntity
    ) : this() {
        this.control.target = controlEntity
        this.gameProfile.target = gameProfileEntity
    }
}
