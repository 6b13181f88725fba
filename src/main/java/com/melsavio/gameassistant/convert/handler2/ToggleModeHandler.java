/*
 * Turns a separate mode on and off when one thumbstick button is released while the other is held.
 * While the mode is on, every key and motion event goes to ToggleModel and is reported consumed.
 * While it is off, ToggleModel still gets the chance to handle its switch key. Turning the mode on
 * releases everything the center holds and resets this converter before ToggleModel starts.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.converter.ToggleModel;
import com.melsavio.gameassistant.convert.util.KeyCodeUtils;
import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

/**
 * 开关模式转换事件
 */
public class ToggleModeHandler extends EventConverter {

    private ToggleModel scrollModel;
    /**
     * Changed only by isToggleKey; decides whether events are forwarded and consumed.
     */
    private boolean toggled = false;

    public ToggleModeHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        scrollModel = new ToggleModel(center);
    }

    @Override
    protected int onKeyEvent(KeyEvent event) {
        boolean isToggleKey = false;
        // While ToggleModel is locked, the thumbstick combination is not recognized and the mode
        // cannot change.
        if (!scrollModel.isLocked()) {
            isToggleKey = isToggleKey(event);
        }
        // This check runs after isToggleKey, so the release that has just turned the mode on skips
        // handleSwitchKey.
        if (!toggled) {
            //模式开关没有开,主按键的切换一定要在这里处理
            if (scrollModel.handleSwitchKey(event)) {
                return 1;
            }
        }

        // The toggle release itself is never passed to ToggleModel.
        if (!isToggleKey) {
            if (toggled) {
                //模式开关打开了,处理此模式下的功能
                scrollModel.onKeyEvent(event);
            }
        }
        // While the mode is on, every key is consumed, including ones ToggleModel did not act on.
        return toggled ? 1 : 0;

    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        if (toggled) {
            scrollModel.onMotionEvent(event);
        }
        return toggled ? 1 : 0;
    }

    private boolean isToggleKey(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Example: releasing THUMBL while THUMBR is still pressed matches, and so does the
            // reverse; releasing either one alone does not.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBL || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBR)
                    && KeyCodeUtils.isKeyPressed(event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBR ? KeyEvent.KEYCODE_BUTTON_THUMBL : KeyEvent.KEYCODE_BUTTON_THUMBR)) {
                toggled = !toggled;
                onStateChange(toggled);
                return true;
            }
        }
        return false;
    }


    private void onStateChange(boolean active) {
        Logger.debug(tag, "onStateChange state:", active);
        if (!active) {
            scrollModel.stop();
        } else {
            //模式开关打开
            activate();
            scrollModel.start();
        }
    }

    /**
     * Releasing held input first keeps presses from the normal mapping from staying down once
     * ToggleModel takes over.
     */
    private void activate() {
        center.releaseAll();
        reset();
    }


}
