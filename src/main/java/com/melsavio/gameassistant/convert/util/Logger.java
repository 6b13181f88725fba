/*
 * Log helper of the game bridge and key conversion: messages go to the Android log, with the parts
 * of a debug or verbose message joined in order.
 */
package com.melsavio.gameassistant.convert.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void verbose(String tag, Object... parts) {
        Log.v(tag, join(parts));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }
}
