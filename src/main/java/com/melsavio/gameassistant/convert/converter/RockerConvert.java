/*
 * Gamepad sticks as on-screen joysticks: a stick mapping (keyCode THUMBL for the left stick, THUMBR
 * for the right) holds a touch on a disc around its point that follows the stick. The D-pad pushes
 * the left-stick joystick fully one way, along a single line, while it is held.
 */
package com.melsavio.gameassistant.convert.converter;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.convert.util.DirectionUtils;

public class RockerConvert extends BaseConvert {
    private static final String SINGLE_LINE = "rocker-dpad";

    public RockerConvert(ConvertCenter center) {
        super(center);
    }

    public boolean onKeyEvent(KeyEvent event) {
        KeyMappingInfo info = findStick(KeyEvent.KEYCODE_BUTTON_THUMBL);
        if (info == null) {
            return false;
        }
        float ax = 0;
        float ay = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP: ay = -1; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: ay = 1; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: ax = -1; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: ax = 1; break;
            default: return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            driveStick(SINGLE_LINE, info, ax, ay);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            stopSingleLine();
        }
        return true;
    }

    public boolean onMotionEvent(MotionEvent event) {
        return driveSticks(event, false);
    }

    public void stopSingleLine() {
        center.touchUp(SINGLE_LINE);
    }

    /** Moves the stick mappings of one layer with the axes of a gamepad event. */
    boolean driveSticks(MotionEvent event, boolean altLayer) {
        if (!DeviceUtils.isJoystickEvent(event)) {
            return false;
        }
        boolean handled = false;
        for (KeyMappingInfo info : altLayer ? center.getAltMappings() : center.getMappings()) {
            if (info.direction == DirectionUtils.ROCKER) {
                boolean left = info.keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL;
                driveStick(info, info, event.getAxisValue(left ? MotionEvent.AXIS_X : MotionEvent.AXIS_Z),
                        event.getAxisValue(left ? MotionEvent.AXIS_Y : MotionEvent.AXIS_RZ));
                handled = true;
            }
        }
        return handled;
    }

    private KeyMappingInfo findStick(int keyCode) {
        for (KeyMappingInfo info : center.getMappings()) {
            if (info.direction == DirectionUtils.ROCKER && info.keyCode == keyCode) return info;
        }
        return null;
    }
}
