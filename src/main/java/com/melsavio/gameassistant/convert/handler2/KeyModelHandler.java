/*
 * Hands every key and motion event to RockerConvert and turns its boolean result into 1 (consumed)
 * or 0; a reset stops its single-line operation.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melsavio.gameassistant.convert.converter.RockerConvert;
import com.melsavio.gameassistant.convert.handler.ConvertCenter;
import com.melsavio.gameassistant.convert.handler.EventConverter;

public class KeyModelHandler extends EventConverter {

    private RockerConvert keyRouter = null;

    public KeyModelHandler(EventConverter converter, ConvertCenter center) {
        super(converter, center);
        keyRouter = new RockerConvert(center);
    }


    @Override
    protected int onKeyEvent(KeyEvent event) {
        // The result is taken from RockerConvert as it is, with no filtering in this handler.
        return keyRouter.onKeyEvent(event) ? 1 : 0;
    }

    @Override
    protected int onMotionEvent(MotionEvent event) {
        return keyRouter.onMotionEvent(event) ? 1 : 0;
    }

    @Override
    protected void onReset() {
        keyRouter.stopSingleLine();
    }
}
