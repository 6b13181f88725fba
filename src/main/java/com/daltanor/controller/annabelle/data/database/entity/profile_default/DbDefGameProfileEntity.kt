/*
 * Persists default left and right stick sensitivities plus a to-one link to a
 * DbDefGameControlEntity.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class DbDefGameProfileEntity(
    @Id var id: Long = 0L,
    var leftStickSensitivity: Int = 0,
    var rightStickSensitivity: Int = 0
) {
    // Relation object is set up by ObjectBox
    lateinit var control: ToOne<DbDefGameControlEntity>
    constructor(
        controlEntity: DbDefGameControlEntity,
    ) : this(){
        // Needs control already initialized by ObjectBox; a lateinit read before that throws.
        control.target = controlEntity
    }
}
