/*
 * Defines a Room table row holding one controller mapping. Each input has a String value
 * defaulting to "0": the triggers, bumpers, stick clicks, d-pad, left-stick directions, face
 * buttons with separate long-press entries, select and start.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting a row whose id is still 0 lets Room assign the next id, and an
 * index on id is also declared.
 */
@Entity(indices = [Index(value = ["id"])])
data class DbGameControlEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var l2: String = "0",
    var l1: String = "0",
    var l3: String = "0",
    var dpadUp: String = "0",
    var dpadDown: String = "0",
    var dpadLeft: String = "0",
    var dpadRight: String = "0",
    var select: String = "0",
    var leftStickMoveUp: String = "0",
    var leftStickMoveDown:String = "0",
    var leftStickMoveLeft: String = "0",
    var leftStickMoveRight: String = "0",
    var r2: String= "0",
    var r1: String = "0",
    var r3: String = "0",
    var buttonY: String = "0",
    var buttonB: String = "0",
    var buttonA: String = "0",
    var buttonX: String = "0",
    var longPressButtonY: String = "0",
    var longPressButtonB: String = "0",
    var longPressButtonA: String = "0",
    var longPressButtonX: String = "0",
    var start: String = "0"
)
