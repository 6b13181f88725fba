/*
 * Handles F10 as a special key outside the converter chain: its release toggles the center's input
 * state. Both press and release are finished through the center and reported consumed, while every
 * other key returns false.
 */
package com.melsavio.gameassistant.convert.handler2;

import android.view.KeyEvent;

import com.melsavio.gameassistant.convert.handler.ConvertCenter;

/**
 * 特殊按键
 */
public class SpecialKeyHandler {

    private ConvertCenter controller;

    public SpecialKeyHandler(ConvertCenter controller) {
        this.controller = controller;
    }


    public boolean handleSpecialKey(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_F10:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    controller.toggleInputState();
                }
                controller.finishInputEvent(event, true);
                return true;
        }
        return false;
    }

}
