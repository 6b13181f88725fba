/*
 * The kinds of key mapping, stored in KeyMappingInfo.direction, and their classes. A click kind
 * holds a touch at the mapped point while its key is down; a move kind is one direction of a
 * keyboard joystick around the mapped point.
 */
package com.melsavio.gameassistant.convert.util;

public class DirectionUtils {
    /** Touch at the point while the key is down. */
    public static final int CLICK = 0;
    /** The four directions of a keyboard joystick centred on the point. */
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    /** The view area: the mouse's secondary button drags a touch from the point. */
    public static final int MOUSE = 8;
    /** The fire button, bound to a mouse button or a key. */
    public static final int FIRE = 9;
    /** A gamepad stick (keyCode THUMBL or THUMBR) driving a touch on a disc around the point. */
    public static final int ROCKER = 10;
    /** A drag: the key holds a touch that moves up from the point by the radius. */
    public static final int SCROLL = 20;
    /** Swipes from the point by the radius, up, down, left and right. */
    public static final int SWIPE_UP = 21;
    public static final int SWIPE_DOWN = 22;
    public static final int SWIPE_LEFT = 23;
    public static final int SWIPE_RIGHT = 24;
    /** A click whose touch then follows the mouse while the key is held. */
    public static final int SMART_KILL = 30;
    /** A click whose release ends a running fire. */
    public static final int CLICK_COMPLETE = 31;

    /** The clicks KeyMappingHandler makes; CLICK_COMPLETE is left to MouseButtonHandler. */
    public static boolean isClickDirection(int direction) {
        return direction == CLICK || direction == SMART_KILL;
    }

    public static boolean isMoveDirection(int direction) {
        return direction >= UP && direction <= RIGHT;
    }

    public static boolean isSwipeDirection(int direction) {
        return direction >= SWIPE_UP && direction <= SWIPE_RIGHT;
    }
}
