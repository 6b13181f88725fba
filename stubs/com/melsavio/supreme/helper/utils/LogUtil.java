/*
 * Plain stand-in for one of the engine's log helpers; it writes to the Android log.
 */
package com.melsavio.supreme.helper.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
