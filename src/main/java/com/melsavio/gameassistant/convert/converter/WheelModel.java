/*
 * Mouse wheel and middle button: a wheel step up or down taps the point mapped to the wheel-up or
 * wheel-down pseudo key, and the middle button holds a touch at the point of its pseudo key.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler2.MouseButtonHandler;
import com.melsavio.gameassistant.convert.util.KeyEventUtils;

public class WheelModel extends BaseConvert {

    public WheelModel(ConvertCenter center) {
        super(center);
    }

    public boolean onScrollEvent(MotionEvent event) {
        float scroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        if (scroll == 0) {
            return false;
        }
        KeyMappingInfo info = center.findMappingByKeyCode(scroll > 0
                ? MouseButtonHandler.KEY_WHEEL_UP : MouseButtonHandler.KEY_WHEEL_DOWN);
        if (info == null) {
            return false;
        }
        PointF p = center.pointOf(info);
        center.touchDown(info, p.x, p.y);
        center.touchUp(info);
        return true;
    }

    public boolean onButtonEvent(MotionEvent event) {
        KeyMappingInfo info = center.findMappingByKeyCode(MouseButtonHandler.KEY_MIDDLE_BUTTON);
        if (info == null) {
            return false;
        }
        if (KeyEventUtils.isDownAction(event.getAction())) {
            PointF p = center.pointOf(info);
            center.touchDown(info, p.x, p.y);
        } else if (KeyEventUtils.isUpAction(event.getAction())) {
            center.touchUp(info);
        }
        return true;
    }
}
