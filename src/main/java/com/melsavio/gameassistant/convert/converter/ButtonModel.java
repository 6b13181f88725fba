/*
 * Turns a mapped key, or a mouse button standing in for a pseudo key, into a touch held at the
 * mapped point from its press to its release. Each key and index holds its own touch.
 */
package com.melsavio.gameassistant.convert.converter;

import android.graphics.PointF;
import android.view.KeyEvent;

import com.melsavio.gameassistant.convert.bean.KeyMappingInfo;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;

import java.util.Arrays;

public class ButtonModel extends BaseConvert {

    public ButtonModel(ConvertCenter center) {
        super(center);
    }

    public boolean handleKeyEvent(KeyEvent event, KeyMappingInfo info, int index) {
        if (event.getRepeatCount() > 0) {
            return true;
        }
        return handleKey(event.getKeyCode(), event.getAction(), info, index);
    }

    public boolean handleKey(int keycode, int action, KeyMappingInfo info, int index) {
        Object owner = Arrays.asList(keycode, index);
        if (action == KeyEvent.ACTION_DOWN) {
            PointF p = center.pointOf(info);
            center.touchDown(owner, p.x, p.y);
            return true;
        }
        if (action == KeyEvent.ACTION_UP) {
            center.touchUp(owner);
            return true;
        }
        return false;
    }
}
