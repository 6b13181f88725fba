/*
 * The mouse as a finger and as the view: the primary button holds a touch under the pointer and
 * follows it (unless the primary button has a mapping of its own); the secondary button drags a
 * touch from the view-area mapping by the pointer's motion; while a smart-kill key is held, the
 * pointer's motion steers that key's touch; the wheel swipes under the pointer when no wheel
 * mapping exists. A BACK key that the system makes from a mouse click is consumed.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler2.MouseButtonHandler;
import com.melsavio.gameassistant.convert.util.DirectionUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;

public class MouseModel extends BaseConvert {
    private static final String FINGER = "mouse-finger";
    private static final String VIEW = "mouse-view";
    private static final String WHEEL = "mouse-wheel";

    private KeyMappingInfo smartKill;
    private final PointF previous = new PointF();
    private final PointF current = new PointF();

    public MouseModel(ConvertCenter center) {
        super(center);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return event.isFromSource(InputDevice.SOURCE_MOUSE) && event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    public void trackPosition(MotionEvent event) {
        previous.set(current);
        current.set(event.getX(), event.getY());
    }

    public boolean onPrimaryButton(MotionEvent event) {
        if (center.findMappingByKeyCode(MouseButtonHandler.KEY_WHEEL_DOWN) != null) {
            return false;
        }
        return follow(FINGER, event, current.x, current.y);
    }

    public boolean onSecondaryButton(MotionEvent event) {
        KeyMappingInfo view = center.findMappingByDirection(DirectionUtils.MOUSE);
        if (view == null) {
            return false;
        }
        PointF at = center.isTouching(VIEW) ? center.touchPoint(VIEW) : center.pointOf(view);
        return follow(VIEW, event, at.x + current.x - previous.x, at.y + current.y - previous.y);
    }

    public boolean onSmartKillMove(MotionEvent event, KeyMappingInfo info) {
        PointF at = center.touchPoint(info);
        if (at == null) {
            return false;
        }
        center.touchMove(info, at.x + current.x - previous.x, at.y + current.y - previous.y);
        return true;
    }

    public boolean onScroll(MotionEvent event) {
        if (center.findMappingByKeyCode(MouseButtonHandler.KEY_WHEEL_UP) != null
                || center.findMappingByKeyCode(MouseButtonHandler.KEY_WHEEL_DOWN) != null) {
            return false;
        }
        float step = 48 * center.getContext().getResources().getDisplayMetrics().density;
        center.touchDown(WHEEL, current.x, current.y);
        center.touchMove(WHEEL, current.x, current.y + event.getAxisValue(MotionEvent.AXIS_VSCROLL) * step);
        center.touchUp(WHEEL);
        return true;
    }

    /** A new smart-kill key steers from where the pointer is now. */
    public void setSmartKillInfo(KeyMappingInfo info) {
        if (info != smartKill) {
            previous.set(current);
        }
        smartKill = info;
    }

    public void reset() {
        center.touchUp(FINGER);
        center.touchUp(VIEW);
        smartKill = null;
    }

    private boolean follow(Object owner, MotionEvent event, float x, float y) {
        int action = event.getAction();
        if (KeyEventUtils.isDownAction(action)) {
            center.touchDown(owner, x, y);
        } else if (KeyEventUtils.isUpAction(action)) {
            center.touchUp(owner);
        } else {
            center.touchMove(owner, x, y);
        }
        return true;
    }
}
