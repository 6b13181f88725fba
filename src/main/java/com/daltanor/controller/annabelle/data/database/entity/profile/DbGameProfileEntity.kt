/*
 * Persists both stick sensitivities with an ObjectBox to-one link to a DbGameControlEntity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity()
data class DbGameProfileEntity(
    @Id var id: Long = 0,
    var leftStickSensitivity: Int = 0,
    var rightStickSensitivity: Int = 0,
) {
    // Initialized by the ObjectBox bytecode transformer
    lateinit var control: ToOne<DbGameControlEntity>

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
