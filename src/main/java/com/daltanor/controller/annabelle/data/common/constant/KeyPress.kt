/*
 * Controller inputs with a protocol id and display orders. indexOrder covers 1 to 18 with no
 * repeats.
 */
package com.daltanor.controller.annabelle.data.common.constant

enum class KeyPress(val index: Int, val id: Int, val indexOrder: Int, val indexOrderLand: Int) {
    NONE(0, 0x00, 0, 0),
    L2(13, 0x26, 6, 6),
    L1(11, 0x24, 5, 2),
    L3(15, 0x28, 12, 17),
    DPAD_UP(7, 0x2C, 2, 5),
    DPAD_DOWN(8, 0x2D, 4, 15),
    DPAD_LEFT(9, 0x2E, 1, 1),
    DPAD_RIGHT(10, 0x2F, 3, 10),
    SELECT(6, 0x34, 18, 14),
    /**
     * Ids 0x01 and 0x02 for the two stick movements match AnalogStick.movementId.
     */
    LEFT_STICK_MOVEMENT(6, 0x01,9, 3),
    R2(14, 0x27, 8, 16),
    R1(12, 0x25, 7, 11),
    R3(16, 0x29, 11, 12),
    BUTTON_Y(4, 0x23, 16, 18),
    BUTTON_B(2, 0x21, 14, 8),
    BUTTON_A(1, 0x20, 13, 4),
    BUTTON_X(3, 0x22, 15, 13),
    START(5, 0x2A, 17, 9),
    RIGHT_STICK_MOVEMENT(6, 0x02, 10, 7),
}
