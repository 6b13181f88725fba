/*
 * Links one default control and one default game profile through two ObjectBox to-one relations;
 * the entity itself stores only its id.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbDefInfoEntity (
    @Id var id: Long = 0L, ) {
    // Relation objects set up here, as the ObjectBox byte-code transformer would; the cursor sets __boxStore
    @JvmField @Transient var __boxStore: BoxStore? = null
    @JvmField var gameProfile: ToOne<DbDefGameProfileEntity> = ToOne(this, DbDefInfoEntity_.gameProfile)
    @JvmField var control: ToOne<DbDefControlEntity> = ToOne(this, DbDefInfoEntity_.control)

    constructor(
        controlEntity: DbDefControlEntity,
        gameProfileEntity: DbDefGameProfileEntity,
    ) : this(0) {
        this.control.target = controlEntity
        this.gameProfile.target = gameProfileEntity
    }

}
