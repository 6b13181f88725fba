/*
 * Links one DbControlEntity and one DbGameProfileEntity through two ObjectBox to-one relations,
 * storing only its own id directly.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbInfoEntity(
    @Id var id: Long = 0,
) {
    // Initialized by the ObjectBox bytecode transformer
    lateinit var gameProfile: ToOne<DbGameProfileEntity>
    lateinit var control: ToOne<DbControlEntity>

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
