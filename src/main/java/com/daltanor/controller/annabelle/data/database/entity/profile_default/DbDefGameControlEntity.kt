/*
 * Holds one default game-control mapping as a mutable record: a Long id plus one String value per
 * controller input, with separate long-press entries for the four face buttons.
 */
package com.daltanor.controller.annabelle.data.database.entity.profile_default

/**
 * Every field has a default, so a no-argument instance has id 0 and every control set to "0"; as a
 * data class, equals, hashCode and copy cover all fields.
 */
data class DbDefGameControlEntity(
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
        var leftStickMoveDown: String = "0",
        var leftStickMoveLeft: String = "0",
        var leftStickMoveRight: String = "0",
        var r2: String = "0",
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
