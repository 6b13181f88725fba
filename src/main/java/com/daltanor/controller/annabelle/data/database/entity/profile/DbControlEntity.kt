/*
 * Stores one flat row of integer values, one column per trigger, bumper, stick click, d-pad
 * direction, face button, select and start, plus movement and sensitivity for each stick,
 * persisted through ObjectBox.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every property has a default, so ObjectBox gets the no-argument constructor it needs; an id of 0
 * marks an object not yet put, and ObjectBox assigns the id on put.
 */
@Entity
data class DbControlEntity(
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
