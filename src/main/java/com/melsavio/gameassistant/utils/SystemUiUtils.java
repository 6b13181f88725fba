/*
 * System-UI flags for immersive fullscreen: content laid out under hidden status and navigation
 * bars, which come back only briefly on a swipe.
 */
package com.melsavio.gameassistant.utils;

import android.view.View;

public class SystemUiUtils {
    public static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
}
