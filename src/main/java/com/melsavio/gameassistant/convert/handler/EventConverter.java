/*
 * Base of the key-to-touch converters. ConvertHelper runs its converters in turn through dispatch
 * until one consumes the event (1); 0 means not consumed. A converter may wrap a base converter, to
 * which the default onKeyEvent and onMotionEvent hand the event; without one they return 0. reset
 * clears a converter's held state, and its base's.
 */
package com.melsavio.gameassistant.convert.handler;

import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class EventConverter {
    protected String tag = getClass().getSimpleName();
    protected ConvertCenter center;
    private final EventConverter converter;

    public EventConverter(EventConverter converter, ConvertCenter center) {
        this.converter = converter;
        this.center = center;
    }

    public int dispatch(InputEvent event) {
        if (event instanceof KeyEvent) {
            return onKeyEvent((KeyEvent) event);
        }
        if (event instanceof MotionEvent) {
            return onMotionEvent((MotionEvent) event);
        }
        return 0;
    }

    protected int onKeyEvent(KeyEvent event) {
        return converter == null ? 0 : converter.onKeyEvent(event);
    }

    protected int onMotionEvent(MotionEvent event) {
        return converter == null ? 0 : converter.onMotionEvent(event);
    }

    protected void onReset() {
    }

    public void reset() {
        onReset();
        if (converter != null) {
            converter.reset();
        }
    }
}
