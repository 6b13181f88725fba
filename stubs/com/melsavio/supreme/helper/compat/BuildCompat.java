/*
 * Plain stand-in for the engine's Android-version check.
 */
package com.melsavio.supreme.helper.compat;

import android.os.Build;

public class BuildCompat {
    public static boolean isPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
