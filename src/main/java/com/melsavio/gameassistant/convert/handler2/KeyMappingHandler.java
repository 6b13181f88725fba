/*
 * Converts keyboard keys and mouse input into mapped touches. MouseModel gets the first chance at
 * every key and handles mouse buttons, position and scroll. BaseConvert handles mapped keys by the
 * mapping's direction kind. BaseConvert reports its smart-kill mapping through the listener, and
 * while that mapping is set, mouse moves go to MouseModel's smart-kill path instead of the
 * primary-button path.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.converter.BaseConvert;
import com.melsavio.gameassistant.convert.converter.MouseModel;
import com.melsavio.gameassistant.convert.util.DeviceUtils;
import com.melsavio.gameassistant.convert.util.DirectionUtils;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;
import com.melsavio.gameassistant.convert.util.Logger;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

public class KeyMappingHandler extends EventConverter implements BaseConvert.KeyModelListener {
    private MouseModel mouseModel = null;
    /**
     * Its smartKillInfo field is read directly in onMotionEvent, while MouseModel gets its own
     * copy through onKillInfoChanged.
     */
    private BaseConvert keyModel = null;

    public KeyMappingHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        mouseModel = new MouseModel(center);
        keyModel = new BaseConvert(center);
        keyModel.setListener(this);
    }


    @Override
    protected int onKeyEvent(KeyEvent event) {
        boolean result = false;
        Logger.debug(tag, "onKeyEvent keycode:", event.getKeyCode());
        // A key consumed by MouseModel never reaches the mapping lookup.
        if (mouseModel.handleKeyEvent(event)) {
            return 1;
        }

        KeyMappingInfo keyInfo = keyModel.findKeyInfo(event.getKeyCode(), true);
        if (keyInfo == null) {
            //未配置键盘
            Logger.debug(tag, "onKeyEvent not find KeyMappingInfo keycode:", event.getKeyCode());
            return 0;
        }

        // Direction 20 is the scroll kind and is tested first, then click, then move; a direction
        // in none of these leaves result false and returns 0.
        if (keyInfo.direction == 20) {
            result = keyModel.handleScrollKey(event, keyInfo);
        } else if (DirectionUtils.isClickDirection(keyInfo.direction)) {
            result = keyModel.handleClickKey(event, keyInfo);
        } else if (DirectionUtils.isMoveDirection(keyInfo.direction)) {
            result = keyModel.handleMoveKey(event, keyInfo);
        }

        Logger.debug(tag, "onKeyEvent result:", result);
        return result ? 1 : 0;
    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        if (!DeviceUtils.isMouseEvent(event)) {
            Logger.debug(tag, "onMotionEvent not mouse ");
            return 0;
        }

        int btn = mouseModel.getButtonState(event);
        // The position is tracked on every mouse event before any button handling, so the later
        // handlers see the current pointer.
        mouseModel.trackPosition(event);
        // A negative button state starts out as handled.
        boolean result = btn < 0;
        if (KeyEventUtils.isPrimaryButton(btn) || KeyEventUtils.isPrimaryButtonEvent(event)) {
            // While a smart-kill mapping is set, primary-button moves skip onPrimaryButton and are
            // left to the smart-kill move below.
            if (keyModel.smartKillInfo == null || event.getAction() != MotionEvent.ACTION_MOVE) {
                //左键
                result = mouseModel.onPrimaryButton(event);
            }
        } else if (KeyEventUtils.isSecondaryButton(btn) || KeyEventUtils.isSecondaryButtonEvent(event)) {
            //右键
            result = mouseModel.onSecondaryButton(event);
        }

        Logger.debug(tag, "action:", event.getAction(), " mKeyModel.mKeySmartKillInfo:", keyModel.smartKillInfo);
        // For events that are neither down nor up, smart-kill takes priority over scroll, and the
        // result is OR'ed so an earlier success is kept.
        if (!KeyEventUtils.isDownAction(event.getAction()) && !KeyEventUtils.isUpAction(event.getAction())) {
            //不是按下或放开事件，滚动和移动时候的处理
            if (keyModel.smartKillInfo != null) {
                result = mouseModel.onSmartKillMove(event, keyModel.smartKillInfo) || result;
            } else if (KeyEventUtils.isScrollEvent(event)) {
                //滚动
                result = mouseModel.onScroll(event) || result;
            }
        }
        Logger.debug(tag, "onMotionEvent result:", result);
        return result ? 1 : 0;
    }

    @Override
    public void onKillInfoChanged(final KeyMappingInfo smartKillInfo) {
        // The update is posted to the center's handler, so MouseModel may briefly hold the old
        // info while keyModel.smartKillInfo already holds the new one.
        center.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mouseModel.setSmartKillInfo(smartKillInfo);
            }
        });

    }

    @Override
    protected void onReset() {
        // Only MouseModel is reset; BaseConvert state is left untouched.
        mouseModel.reset();
    }
}
