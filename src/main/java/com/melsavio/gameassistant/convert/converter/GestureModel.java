/*
 * Swipe mappings: a key bound to a swipe kind puts a touch down at the mapped point, slides it by
 * the radius in the swipe's direction and holds it there until the key is released. A D-pad that
 * reports as hat axes drives the swipes bound to the D-pad keys in the same way.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.convert.util.DirectionUtils;

import java.util.ArrayList;
import java.util.List;

public class GestureModel extends BaseConvert {
    private final List<KeyMappingInfo> held = new ArrayList<>();
    private int hatKey = 0;

    public GestureModel(ConvertCenter center) {
        super(center);
    }

    public boolean onKeyEvent(KeyEvent event) {
        KeyMappingInfo info = findSwipe(event.getKeyCode());
        if (info == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            swipe(info);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            release(info);
        }
        return true;
    }

    public boolean onMotionEvent(MotionEvent event) {
        if (!DeviceUtils.isJoystickEvent(event)) {
            return false;
        }
        float hx = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hy = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        int key = hx < -0.5f ? KeyEvent.KEYCODE_DPAD_LEFT : hx > 0.5f ? KeyEvent.KEYCODE_DPAD_RIGHT
                : hy < -0.5f ? KeyEvent.KEYCODE_DPAD_UP : hy > 0.5f ? KeyEvent.KEYCODE_DPAD_DOWN : 0;
        if (key == hatKey) {
            return false;
        }
        KeyMappingInfo before = findSwipe(hatKey);
        KeyMappingInfo after = findSwipe(key);
        hatKey = key;
        if (before != null) {
            release(before);
        }
        if (after != null) {
            swipe(after);
        }
        return before != null || after != null;
    }

    public void reset() {
        for (KeyMappingInfo info : new ArrayList<>(held)) {
            release(info);
        }
        hatKey = 0;
    }

    private KeyMappingInfo findSwipe(int keyCode) {
        KeyMappingInfo info = findKeyInfo(keyCode, true);
        return info != null && DirectionUtils.isSwipeDirection(info.direction) ? info : null;
    }

    private void swipe(KeyMappingInfo info) {
        PointF p = center.pointOf(info);
        float r = center.radiusOf(info);
        float dx = info.direction == DirectionUtils.SWIPE_LEFT ? -r : info.direction == DirectionUtils.SWIPE_RIGHT ? r : 0;
        float dy = info.direction == DirectionUtils.SWIPE_UP ? -r : info.direction == DirectionUtils.SWIPE_DOWN ? r : 0;
        center.touchDown(info, p.x, p.y);
        center.touchMove(info, p.x + dx / 2, p.y + dy / 2);
        center.touchMove(info, p.x + dx, p.y + dy);
        held.add(info);
    }

    private void release(KeyMappingInfo info) {
        center.touchUp(info);
        held.remove(info);
    }
}
