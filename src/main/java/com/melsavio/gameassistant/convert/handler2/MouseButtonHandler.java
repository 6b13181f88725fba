/*
 * Maps mouse buttons to the pseudo keycodes 311–313 and dispatches them through ButtonModel using
 * mappings found by the center, while WheelModel handles scrolling and the tertiary button. Keys
 * that are not mouse buttons are looked up in ButtonModel's own mappings and fall through to the
 * base converter when unmapped. Every mouse motion event is reported as consumed whatever the
 * inner result.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.converter.ButtonModel;
import com.melsavio.gameassistant.convert.converter.WheelModel;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;
import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

public class MouseButtonHandler extends EventConverter {
    /**
     * Pseudo keycodes used only to look up mappings; note that the primary button is routed to
     * KEY_WHEEL_DOWN and the secondary button to KEY_MIDDLE_BUTTON.
     */
    public static final int KEY_WHEEL_UP = 311;
    public static final int KEY_WHEEL_DOWN = 312;

    public static final int KEY_MIDDLE_BUTTON = 313;


    private WheelModel touchModel = null;
    private ButtonModel clickModel = null;

    public MouseButtonHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        touchModel = new WheelModel(center);
        clickModel = new ButtonModel(center);
    }

    @Override
    protected int onKeyEvent(KeyEvent event) {
        boolean handled = false;
        // A button key with no mapping under its pseudo keycode returns false here and then goes
        // through the normal key lookup below.
        if (KeyEventUtils.isPrimaryButtonKey(event)) {
            handled = handleWheelDown(event);
        } else if (KeyEventUtils.isSecondaryButtonKey(event)) {
            handled = handleMiddleButton(event);
        }
        if (handled) {
            return 1;
        }

        KeyMappingInfo keyInfo = clickModel.findKeyInfo(event.getKeyCode(), true);
        if (keyInfo == null) {
            // An unmapped key is passed on to the base converter instead of returning 0.
            return super.onKeyEvent(event);
        }
        boolean res = clickModel.handleKeyEvent(event, keyInfo, 0);
        // Releasing a key whose mapping has direction 31 notifies the center of completion after
        // the key has been handled.
        if (event.getAction() == KeyEvent.ACTION_UP && keyInfo.direction == 31) {
            center.notifyComplete();
        }
        return res ? 1 : 0;
    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        // A mouse event always returns 1, so `handled` is only logged; non-mouse motion is passed
        // to the base converter.
        if (DeviceUtils.isMouseEvent(event)) {
            int btn = touchModel.getButtonState(event);
            boolean handled = false;
            if (btn >= 0) {
                // Scroll is tested before any button, so a scroll with a button held goes to
                // WheelModel.onScrollEvent.
                if (KeyEventUtils.isScrollEvent(event)) {
                    handled = touchModel.onScrollEvent(event);
                } else if (KeyEventUtils.isPrimaryButton(btn) || KeyEventUtils.isPrimaryButtonEvent(event)) {
                    handled = handleWheelMotion(event);
                } else if (KeyEventUtils.isTertiaryButton(btn) || KeyEventUtils.isTertiaryButtonEvent(event)) {
                    handled = touchModel.onButtonEvent(event);
                } else if (KeyEventUtils.isSecondaryButton(btn) || KeyEventUtils.isSecondaryButtonEvent(event)) {
                    handled = handleMiddleMotion(event);
                } else if (KeyEventUtils.isCancelAction(event.getAction())) {
                    center.cancelMouse(event);
                    handled = true;
                }
            } else {
                handled = true;
            }
            Logger.debug(tag, "onMotionEvent result:", handled);
            return 1;
        } else {
            return super.onMotionEvent(event);
        }

    }

    private boolean handleWheelDown(KeyEvent event) {
        int action = event.getAction();
        return dispatchKey(action, KEY_WHEEL_DOWN);
    }

    /**
     * Only down and up are turned into key actions; moves and other actions return false, so a
     * held primary button dispatches nothing while the mouse moves.
     */
    private boolean handleWheelMotion(MotionEvent event) {
        int action = -1;
        if (KeyEventUtils.isDownAction(event.getAction())) {
            action = KeyEvent.ACTION_DOWN;
        } else if (KeyEventUtils.isUpAction(event.getAction())) {
            action = KeyEvent.ACTION_UP;
        }
        if (action == -1) {
            return false;
        }
        return dispatchKey(action, KEY_WHEEL_DOWN);
    }


    private boolean handleMiddleButton(KeyEvent event) {
        int action = event.getAction();
        return dispatchKey(action, KEY_MIDDLE_BUTTON);
    }


    private boolean handleMiddleMotion(MotionEvent event) {
        int action = -1;
        if (KeyEventUtils.isDownAction(event.getAction())) {
            action = KeyEvent.ACTION_DOWN;
        } else if (KeyEventUtils.isUpAction(event.getAction())) {
            action = KeyEvent.ACTION_UP;
        }
        if (action == -1) {
            return false;
        }
        return dispatchKey(action, KEY_MIDDLE_BUTTON);
    }


    /**
     * Returns false when no mapping exists for the pseudo keycode; otherwise ButtonModel's result
     * is returned.
     */
    private boolean dispatchKey(int action, int keycode) {
        KeyMappingInfo keyInfo = center.findMappingByKeyCode(keycode);
        if (keyInfo == null) {
            return false;
        }
        return clickModel.handleKey(keycode, action, keyInfo, 0);
    }


}
