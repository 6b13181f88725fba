/*
 * Describes a controller profile as one string per physical input (triggers, stick clicks, D-pad,
 * left-stick directions, select, start, and face buttons with tap and long-press variants), each
 * string flagging which GameAction values that input performs. The companion lists name the
 * default actions for each input, init encodes each list through toActionString, and the resulting
 * digit strings are what the fields hold. Because init runs after the primary constructor, every
 * field ends up with its default encoding, whatever was passed in.
 */
package com.daltanor.controller.annabelle.presentation.model.profile

import com.daltanor.controller.annabelle.data.common.constant.GameAction

/**
 * Every property is a mutable String whose constructor default "0" is replaced in init, so callers
 * that need a different mapping must assign properties after construction.
 */
data class GameControl(
    //Trigger
    var l2: String = "0",
    var l1: String = "0",
    var l3: String = "0",

    //DPAD
    var dpadUp: String = "0",
    var dpadDown: String = "0",
    var dpadLeft: String = "0",
    var dpadRight: String = "0",
    var select: String = "0",

    //L_STICK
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

    var start: String = "0",

    ) {
    companion object {
        /**
         * JvmField exposes each list to Java callers as a plain static field rather than through a
         * getter.
         */
        @JvmField
        val DEFAULT_VALUE_L2 = listOf(GameAction.SCOPE, GameAction.TOGGLE_GRENADE_TOSS, GameAction.BREAK_DRIVE_BACKWARDS)
        @JvmField
        val DEFAULT_VALUE_L1 = listOf(GameAction.SWIM_DOWN, GameAction.SPEED_BURST_DRIVING, GameAction.LEAN_LEFT_SHOOTING)
        @JvmField
        val DEFAULT_VALUE_L3 = listOf(GameAction.SPRINT, GameAction.VEHICLE_HORN)
        @JvmField
        val DEFAULT_VALUE_DPAD_UP = listOf(GameAction.KEEP_EQUIP_WEAPON_1)
        @JvmField
        val DEFAULT_VALUE_DPAD_DOWN = listOf(GameAction.EQUIP_HAND_GUN)
        @JvmField
        val DEFAULT_VALUE_DPAD_LEFT = listOf(GameAction.TOGGLE_FIRING_MODE)
        @JvmField
        val DEFAULT_VALUE_DPAD_RIGHT = listOf(GameAction.KEEP_EQUIP_WEAPON_2)
        @JvmField
        val DEFAULT_VALUE_SELECT = listOf(GameAction.OPEN_BACK_PACK)
        @JvmField
        val DEFAULT_VALUE_LEFT_STICK_MOVE_LEFT = listOf(GameAction.DRIVE_LEFT)
        @JvmField
        val DEFAULT_VALUE_LEFT_STICK_MOVE_RIGHT = listOf(GameAction.DRIVE_RIGHT)
        @JvmField
        val DEFAULT_VALUE_LEFT_STICK_MOVE_UP = listOf(GameAction.TILT_BIKE_DOWN)
        @JvmField
        val DEFAULT_VALUE_LEFT_STICK_MOVE_DOWN = listOf(GameAction.TILT_BIKE_UP)
        @JvmField
        val DEFAULT_VALUE_R2 = listOf(GameAction.FIRE, GameAction.DRIVE_FORWARD)
        @JvmField
        val DEFAULT_VALUE_R1 = listOf(GameAction.SWIM_UP, GameAction.LEAN_RIGHT_SHOOTING)
        @JvmField
        val DEFAULT_VALUE_R3 = listOf(GameAction.LOOK)
        @JvmField
        val DEFAULT_VALUE_BUTTON_Y = listOf(GameAction.ENTER_EXIT_CAR)
        @JvmField
        val DEFAULT_VALUE_BUTTON_B = listOf(GameAction.CROUCH, GameAction.LEAN_OUT_IN_OF_CAR)
        @JvmField
        val DEFAULT_VALUE_BUTTON_A = listOf(GameAction.JUMP, GameAction.CHANGE_SEAT)
        /**
         * One input may carry several actions, so toActionString writes a 1 at each of these seven
         * actions' positions in the same string.
         */
        @JvmField
        val DEFAULT_VALUE_BUTTON_X = listOf(
            GameAction.OPEN_CLOSE_DOOR,
            GameAction.EXIT_CAR,
            GameAction.JUMP_OFF_PLANE,
            GameAction.OPEN_PARACHUTE,
            GameAction.ENTER_EXIT_CAR,
            GameAction.PICK_FIRST_ITEM,
            GameAction.DRIVE
        )
        @JvmField
        val DEFAULT_VALUE_LONG_PRESS_BUTTON_Y = listOf(GameAction.TOGGLE_THROWABLE)
        @JvmField
        val DEFAULT_VALUE_LONG_PRESS_BUTTON_B = listOf(GameAction.PRONE)
        @JvmField
        val DEFAULT_VALUE_LONG_PRESS_BUTTON_A = listOf(GameAction.USE_MED_KIT)
        @JvmField
        val DEFAULT_VALUE_LONG_PRESS_BUTTON_X = listOf(GameAction.RELOAD)
        @JvmField
        val DEFAULT_VALUE_START = listOf(GameAction.OPEN_CLOSE_MAP)
    }

    /**
     * Each assignment is independent of the others, so their order does not matter, and the
     * companion lists are already initialized when this runs.
     */
    init {
        this.l2 = toActionString(DEFAULT_VALUE_L2)// L2
        this.l1 = toActionString(DEFAULT_VALUE_L1)// L1
        this.l3 = toActionString(DEFAULT_VALUE_L3)// L3
        this.dpadUp = toActionString(DEFAULT_VALUE_DPAD_UP)// DPAD UP
        this.dpadDown = toActionString(DEFAULT_VALUE_DPAD_DOWN)// DPAD DOWN
        this.dpadLeft = toActionString(DEFAULT_VALUE_DPAD_LEFT)// DPAD LEFT
        this.dpadRight = toActionString(DEFAULT_VALUE_DPAD_RIGHT)// DPAD Right
        this.select = toActionString(DEFAULT_VALUE_SELECT)// SELECT
        this.leftStickMoveLeft = toActionString(DEFAULT_VALUE_LEFT_STICK_MOVE_LEFT)// LSTICK LEFT
        this.leftStickMoveRight = toActionString(DEFAULT_VALUE_LEFT_STICK_MOVE_RIGHT)// LSTICK RIGHT
        this.leftStickMoveUp = toActionString(DEFAULT_VALUE_LEFT_STICK_MOVE_UP)// LSTICK UP
        this.leftStickMoveDown = toActionString(DEFAULT_VALUE_LEFT_STICK_MOVE_DOWN)// LSTICK DOWN
        this.r2 = toActionString(DEFAULT_VALUE_R2)// R2
        this.r1 = toActionString(DEFAULT_VALUE_R1)// R1
        this.r3 = toActionString(DEFAULT_VALUE_R3)// R3
        this.buttonY = toActionString(DEFAULT_VALUE_BUTTON_Y)// Y
        this.buttonB = toActionString(DEFAULT_VALUE_BUTTON_B)// B
        this.buttonA = toActionString(DEFAULT_VALUE_BUTTON_A)// A
        this.buttonX = toActionString(DEFAULT_VALUE_BUTTON_X)// X
        this.longPressButtonY = toActionString(DEFAULT_VALUE_LONG_PRESS_BUTTON_Y)// LONG_PRESS_Y
        this.longPressButtonB = toActionString(DEFAULT_VALUE_LONG_PRESS_BUTTON_B)// LONG_PRESS_B
        this.longPressButtonA = toActionString(DEFAULT_VALUE_LONG_PRESS_BUTTON_A)// LONG_PRESS_A
        this.longPressButtonX = toActionString(DEFAULT_VALUE_LONG_PRESS_BUTTON_X)// LONG_PRESS_X
        this.start = toActionString(DEFAULT_VALUE_START)// START

    }

    // One digit per game action, ordered by byte id and then bit id descending, followed by four padding zeros
    private fun toActionString(actions: List<GameAction>): String {
        var str = ""
        // Sorting by byteId ascending, then bitId descending, fixes each action's digit position
        // independent of enum declaration order, so changing this comparator changes the meaning
        // of every stored string. For example, actions at (byte 0, bit 1), (byte 0, bit 0) and
        // (byte 1, bit 0) take digits one, two and three in that order.
        GameAction.values().sortedWith(
            compareBy<GameAction> { it.byteId }.thenByDescending { it.bitId }
        ).map { action ->
            str += if (actions.any { it.index == action.index }) "1" else "0"
        }
        // str is blank only when GameAction has no values, which gives "0"; otherwise four zeros
        // are appended. With the three actions above and actions holding only the second, str is
        // "010" and the result is "0100000".
        return if (str.isBlank()) "0" else str + "0000"
    }
}
