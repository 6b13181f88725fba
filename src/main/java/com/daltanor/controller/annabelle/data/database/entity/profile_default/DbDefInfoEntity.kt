/*
 * Links one default control and one default game profile through two ObjectBox to-one relations;
 * the entity itself stores only its id.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbDefInfoEntity (
    @Id var id: Long = 0L, ) {
    // Relation objects are set up by ObjectBox
    lateinit var gameProfile: ToOne<DbDefGameProfileEntity>
    lateinit var control: ToOne<DbDefControlEntity>

    constructor(
        controlEntity: DbDefControlEntity,
        gameProfileEntity: DbDefGameProfileEntity,
    ) : this(0) {
        // Assigning targets needs both lateinit relations initialized first, else this throws.
        this.control.target = controlEntity
        this.gameProfile.target = gameProfileEntity
    }

}
