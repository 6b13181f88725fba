/*
 * Table of the keys held down in this process, updated by ConvertHelper with every key event.
 */
package com.melsavio.gameassistant.convert.util;

import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Set;

public class KeyCodeUtils {
    private static final Set<Integer> pressed = new HashSet<>();

    public static synchronized void update(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            pressed.add(event.getKeyCode());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            pressed.remove(event.getKeyCode());
        }
    }

    public static synchronized boolean isKeyPressed(int keyCode) {
        return pressed.contains(keyCode);
    }
}
