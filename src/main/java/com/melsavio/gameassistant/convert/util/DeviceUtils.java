/*
 * Tests on the source and kind of a motion event.
 */
package com.melsavio.gameassistant.convert.util;

import android.view.InputDevice;
import android.view.MotionEvent;

public class DeviceUtils {
    public static boolean isMouseEvent(MotionEvent event) {
        return event.isFromSource(InputDevice.SOURCE_MOUSE);
    }

    public static boolean isPressEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_BUTTON_PRESS;
    }

    public static boolean isJoystickEvent(MotionEvent event) {
        return event.isFromSource(InputDevice.SOURCE_JOYSTICK);
    }
}
