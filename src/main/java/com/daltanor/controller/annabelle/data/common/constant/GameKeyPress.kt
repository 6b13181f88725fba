/*
 * Game buttons with their index, id, and display order.
 */
package com.daltanor.controller.annabelle.data.common.constant

/**
 * The order values across all entries cover 1 to 24 with no repeats. orderHoldCapable covers 1 to
 * 16 over the sixteen hold-capable keys. The face and long-press buttons keep the default of 0 for
 * both hold orders.
 */
enum class GameKeyPress(val index: Int, val id: Int, val order: Int, val orderLand: Int, val orderHoldCapable: Int = 0, val orderHoldCapableLand: Int = 0, val isHoldCapable: Boolean = false) {
    /**
     * All fields are zero, so this entry sorts ahead of every real key.
     */
    NONE(0x00, 0x00, 0, 0),
    L2(15, 0x62, 6, 8, 6, 6, isHoldCapable = true),
    L1(13, 0x60, 5, 2, 5, 2, isHoldCapable =  true),
    L3(21, 0x64, 9, 21, 9, 15, isHoldCapable = true),
    DPAD_UP(9, 0x58, 2, 7, 2, 5, isHoldCapable =  true),
    DPAD_DOWN(10, 0x59, 4, 19, 4, 13, isHoldCapable = true),
    DPAD_LEFT(11, 0x5A, 1, 1, 1, 1, isHoldCapable =  true),
    DPAD_RIGHT(12, 0x5B, 3, 13, 3, 9, isHoldCapable = true),
    /**
     * The trailing positional true sets isHoldCapable, as it does for START.
     */
    SELECT(24, 0x6F, 12, 3, 12, 3, true),
    LEFT_STICK_MOVE_UP(17, 0x68, 21, 12, 13, 8, isHoldCapable = true),
    LEFT_STICK_MOVE_DOWN(18, 0x69, 22, 24, 14, 16, isHoldCapable = true),
    LEFT_STICK_MOVE_LEFT(19, 0x66, 23, 6, 15, 4, isHoldCapable = true),
    LEFT_STICK_MOVE_RIGHT(20, 0x67, 24, 18, 16, 12, isHoldCapable = true),
    R2(16, 0x63, 8, 20, 8, 14, isHoldCapable = true),
    R1(14, 0x61, 7, 14, 7, 10, isHoldCapable = true),
    R3(22, 0x65, 10, 15, 10, 11, isHoldCapable = true),
    BUTTON_Y(4, 0x53, 16, 22),
    BUTTON_B(2, 0x51, 14, 10),
    BUTTON_A(1, 0x50, 13, 4),
    BUTTON_X(3, 0x52, 15, 16),
    LONG_PRESS_BUTTON_Y(8, 0x57, 20, 23),
    LONG_PRESS_BUTTON_B(6, 0x55, 18, 11),
    LONG_PRESS_BUTTON_A(5, 0x54, 17, 5),
    LONG_PRESS_BUTTON_X(7, 0x56, 19, 17),
    START(23, 0x6E, 11, 9, 11, 7, true)
}
