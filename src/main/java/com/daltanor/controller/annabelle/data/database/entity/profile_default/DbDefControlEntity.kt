/*
 * Holds a default set of Int values keyed by controller input as a persisted ObjectBox entity;
 * every field defaults to 0, and an id of 0 tells ObjectBox to assign a new id on first put.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DbDefControlEntity(
    @Id var id: Long = 0,
    var l2: Int = 0,
    var l1: Int = 0,
    var l3: Int = 0,
    var dpadUp: Int = 0,
    var dpadDown: Int = 0,
    var dpadLeft: Int = 0,
    var dpadRight: Int = 0,
    var select: Int = 0,
    var leftStickMovement: Int = 0,
    var leftStickSensitivity: Int = 0,
    var r2: Int = 0,
    var r1: Int = 0,
    var r3: Int = 0,
    var buttonY: Int = 0,
    var buttonB: Int = 0,
    var buttonA: Int = 0,
    var buttonX: Int = 0,
    var start: Int = 0,
    var rightStickMovement: Int = 0,
    var rightStickSensitivity: Int = 0
)
