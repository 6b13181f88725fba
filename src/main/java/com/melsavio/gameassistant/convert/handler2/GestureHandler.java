/*
 * Hands all key and motion events to GestureModel, returning 1 when it consumes them and 0
 * otherwise, and resets GestureModel when this converter is reset.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.converter.GestureModel;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

public class GestureHandler extends EventConverter {


    /**
     * Created once in the constructor and kept for the life of the handler.
     */
    private final GestureModel gestureModel;


    public GestureHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        gestureModel = new GestureModel(center);
    }

    @Override
    protected int onKeyEvent(KeyEvent event) {
        return gestureModel.onKeyEvent(event) ? 1 : 0;
    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        return gestureModel.onMotionEvent(event) ? 1 : 0;
    }

    @Override
    protected void onReset() {
        gestureModel.reset();
    }


}
