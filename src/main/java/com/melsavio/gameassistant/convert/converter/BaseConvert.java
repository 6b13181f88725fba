/*
 * Base of the conversion models, and the model that turns keyboard and gamepad keys into touches:
 * a click holds a touch at the mapped point while its key is down, the four move kinds make a
 * keyboard joystick around their common point, and a scroll drags up from the point. A smart-kill
 * click is reported to the listener while its key is held, so the mouse can steer its touch. Key
 * repeats are consumed without new touches. getButtonState gives the mouse buttons held and, for a
 * button press or release, the button that changed; the plain down and up that come with those
 * are marked -1.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.util.DirectionUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class BaseConvert {
    public interface KeyModelListener {
        void onKillInfoChanged(KeyMappingInfo smartKillInfo);
    }

    private static final float DEAD_ZONE = 0.15f;

    protected final ConvertCenter center;
    public KeyMappingInfo smartKillInfo;
    private KeyModelListener listener;
    private final Set<KeyMappingInfo> heldMoves = new LinkedHashSet<>();

    public BaseConvert(ConvertCenter center) {
        this.center = center;
    }

    public void setListener(KeyModelListener listener) {
        this.listener = listener;
    }

    /** With keysOnly, the fire, mouse and stick mappings are skipped: their own models handle them. */
    public KeyMappingInfo findKeyInfo(int keyCode, boolean keysOnly) {
        for (KeyMappingInfo info : center.getMappings()) {
            if (info.keyCode == keyCode && !(keysOnly && (info.direction == DirectionUtils.FIRE
                    || info.direction == DirectionUtils.MOUSE || info.direction == DirectionUtils.ROCKER))) {
                return info;
            }
        }
        return null;
    }

    public int getButtonState(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            return -1;
        }
        int changed = action == MotionEvent.ACTION_BUTTON_PRESS || action == MotionEvent.ACTION_BUTTON_RELEASE
                ? event.getActionButton() : 0;
        return event.getButtonState() | (changed << KeyEventUtils.CHANGED_SHIFT);
    }

    public boolean handleClickKey(KeyEvent event, KeyMappingInfo info) {
        if (event.getRepeatCount() > 0) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            PointF p = center.pointOf(info);
            center.touchDown(info, p.x, p.y);
            if (info.direction == DirectionUtils.SMART_KILL) {
                setSmartKillInfo(info);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            center.touchUp(info);
            if (smartKillInfo == info) {
                setSmartKillInfo(null);
            }
        }
        return true;
    }

    /** The held move keys that share a point add up to one joystick direction. */
    public boolean handleMoveKey(KeyEvent event, KeyMappingInfo info) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            heldMoves.add(info);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            heldMoves.remove(info);
        }
        float dx = 0;
        float dy = 0;
        for (KeyMappingInfo held : heldMoves) {
            if (held.x == info.x && held.y == info.y) {
                dx += held.direction == DirectionUtils.RIGHT ? 1 : held.direction == DirectionUtils.LEFT ? -1 : 0;
                dy += held.direction == DirectionUtils.DOWN ? 1 : held.direction == DirectionUtils.UP ? -1 : 0;
            }
        }
        double length = Math.hypot(dx, dy);
        if (length > 0) {
            dx /= length;
            dy /= length;
        }
        driveStick(Arrays.asList(info.x, info.y), info, dx, dy);
        return true;
    }

    public boolean handleScrollKey(KeyEvent event, KeyMappingInfo info) {
        if (event.getRepeatCount() > 0) {
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            PointF p = center.pointOf(info);
            center.touchDown(info, p.x, p.y);
            center.touchMove(info, p.x, p.y - center.radiusOf(info));
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            center.touchUp(info);
        }
        return true;
    }

    /**
     * Holds the owner's touch on the disc of the mapping: at the centre first, then at the centre
     * plus the stick's deflection times the radius; a stick in its dead zone lifts the touch.
     */
    protected void driveStick(Object owner, KeyMappingInfo info, float ax, float ay) {
        if (Math.hypot(ax, ay) < DEAD_ZONE) {
            center.touchUp(owner);
            return;
        }
        PointF c = center.pointOf(info);
        float r = center.radiusOf(info);
        if (!center.isTouching(owner)) {
            center.touchDown(owner, c.x, c.y);
        }
        center.touchMove(owner, c.x + ax * r, c.y + ay * r);
    }

    private void setSmartKillInfo(KeyMappingInfo info) {
        smartKillInfo = info;
        if (listener != null) {
            listener.onKillInfoChanged(info);
        }
    }
}
