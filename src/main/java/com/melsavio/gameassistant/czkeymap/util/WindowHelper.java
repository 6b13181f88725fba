/*
 * Makes a window shown over a game immersive: its decor view hides the system bars.
 */
package com.melsavio.gameassistant.czkeymap.util;

import android.view.View;

import com.melsavio.gameassistant.utils.SystemUiUtils;

public class WindowHelper {
    public static void setupDecorView(View decorView) {
        decorView.setSystemUiVisibility(SystemUiUtils.FULLSCREEN_FLAGS);
    }
}
