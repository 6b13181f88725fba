/*
 * Lists the game actions that can be bound to controls. Each action has its own byte and bit
 * position, plus flags saying whether it can be held and whether it can be remapped.
 */
package com.daltanor.controller.annabelle.data.common.constant

/**
 * For every entry, index and indexOrder are equal. Within each byte, bits count down from 7 to 0.
 * So the action with index n sits in byte (n-1)/8+1 at bit 7-(n-1)%8. For example, RELOAD has
 * index 9, which gives byte 2 and bit 7. Likewise OPEN_CLOSE_LOOT_LIST has index 44, which gives
 * byte 6 and bit 4.
 */
enum class GameAction(val index: Int, val indexOrder: Int, val byteId: Int, val bitId: Int, val isHoldCapable: Boolean = false, val isRemappable: Boolean = true){
    /**
     * Only MOVEMENT and AIM turn off isRemappable. Every other entry keeps the default of true.
     */
    MOVEMENT(1, 1, 0x01, 0x07, isRemappable = false),
    JUMP(2, 2,  0x01, 0x06),
    CROUCH(3, 3, 0x01, 0x05),
    PRONE(4, 4, 0x01, 0x04),
    SPRINT(5, 5, 0x01, 0x03),
    AIM(6, 6, 0x01, 0x02, isRemappable = false),
    SCOPE(7, 7, 0x01, 0x01),
    /**
     * Positional true sets isHoldCapable. The same applies to every later entry that ends with
     * true.
     */
    FIRE(8, 8, 0x01, 0x00, true),
    RELOAD(9, 9, 0x02, 0x07),
    TOGGLE_FIRING_MODE(10, 10, 0x02, 0x06),
    OPEN_CLOSE_MAP(11, 11, 0x02, 0x05),
    OPEN_CLOSE_SETTING(12, 12, 0x02, 0x04),
    KEEP_EQUIP_WEAPON_1(13, 13, 0x02, 0x03),
    KEEP_EQUIP_WEAPON_2(14, 14, 0x02, 0x02),
    TOGGLE_GRENADE_TOSS(15, 15, 0x02, 0x01),
    OPEN_CLOSE_DOOR(16, 16, 0x02, 0x00),
    TOGGLE_SPRINT(17, 17, 0x03, 0x07),
    TOGGLE_THROWABLE(18, 18, 0x03, 0x06),
    USE_MED_KIT(19, 19, 0x03, 0x05),
    SWIM_UP(20, 20, 0x03, 0x04, true),
    SWIM_DOWN(21, 21, 0x03, 0x03, true),
    DRIVE_FORWARD(22, 22, 0x03, 0x02, true),
    BREAK_DRIVE_BACKWARDS(23, 23, 0x03, 0x01, true),
    DRIVE_LEFT(24, 24, 0x03, 0x00, true),
    DRIVE_RIGHT(25, 25, 0x04, 0x07, true),
    TILT_BIKE_UP(26, 26, 0x04, 0x06, true),
    TILT_BIKE_DOWN(27, 27, 0x04, 0x05, true),
    EXIT_CAR(28, 28, 0x04, 0x04),
    CHANGE_SEAT(29, 29, 0x04, 0x03),
    SPEED_BURST_DRIVING(30, 30, 0x04, 0x02, true),
    VEHICLE_HORN(31, 31, 0x04, 0x01, true),
    LEAN_OUT_IN_OF_CAR(32, 32, 0x04, 0x00),
    JUMP_OFF_PLANE(33, 33, 0x05, 0x07),
    OPEN_PARACHUTE(34, 34, 0x05, 0x06),
    EQUIP_HAND_GUN(35, 35, 0x05, 0x05),
    LEAN_LEFT_SHOOTING(36, 36, 0x05, 0x04),
    LEAN_RIGHT_SHOOTING(37, 37, 0x05, 0x03),
    ENTER_EXIT_CAR(38, 38, 0x05, 0x02),
    LOOK(39, 39, 0x05, 0x01, true),
    OPEN_BACK_PACK(40, 40, 0x05, 0x00),
    OPEN_CRATE(41, 41, 0x06, 0x07),
    PICK_FIRST_ITEM(42, 42, 0x06, 0x06),
    DRIVE(43, 43, 0x06, 0x05),
    OPEN_CLOSE_LOOT_LIST(44, 44, 0x06, 0x04)
}
