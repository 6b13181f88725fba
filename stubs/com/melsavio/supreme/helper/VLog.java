/*
 * Plain stand-in for one of the engine's loggers; it writes to the Android log.
 */
package com.melsavio.supreme.helper;

import android.util.Log;

public class VLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }
}
