/*
 * The second mapping layer, active while the thumbstick toggle is on: its keys hold touches at
 * their points and its stick mappings follow the sticks. The layer is locked while one of its keys
 * is held, so the toggle cannot flip in the middle of a press. While the toggle is off, the two
 * thumbstick buttons that make the toggle are kept from the game when a second layer exists.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.util.DirectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ToggleModel extends BaseConvert {
    private final RockerConvert sticks;
    private final List<KeyMappingInfo> held = new ArrayList<>();

    public ToggleModel(ConvertCenter center) {
        super(center);
        sticks = new RockerConvert(center);
    }

    public boolean isLocked() {
        return !held.isEmpty();
    }

    public boolean handleSwitchKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return !center.getAltMappings().isEmpty()
                && (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL || keyCode == KeyEvent.KEYCODE_BUTTON_THUMBR);
    }

    public boolean onKeyEvent(KeyEvent event) {
        KeyMappingInfo info = null;
        for (KeyMappingInfo alt : center.getAltMappings()) {
            if (alt.keyCode == event.getKeyCode() && alt.direction != DirectionUtils.ROCKER) info = alt;
        }
        if (info == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            PointF p = center.pointOf(info);
            center.touchDown(info, p.x, p.y);
            held.add(info);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            center.touchUp(info);
            held.remove(info);
        }
        return true;
    }

    public boolean onMotionEvent(MotionEvent event) {
        return sticks.driveSticks(event, true);
    }

    public void start() {
        held.clear();
    }

    public void stop() {
        for (KeyMappingInfo info : held) {
            center.touchUp(info);
        }
        held.clear();
        for (KeyMappingInfo info : center.getAltMappings()) {
            center.touchUp(info);
        }
    }
}
