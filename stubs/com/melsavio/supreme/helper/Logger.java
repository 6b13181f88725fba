/*
 * Plain stand-in for one of the engine's loggers; it writes to the Android log.
 */
package com.melsavio.supreme.helper;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
