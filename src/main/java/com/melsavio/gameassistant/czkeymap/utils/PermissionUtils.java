/*
 * Permission check before a game is launched in the engine: whether the app may draw over other
 * apps, which the key-map overlays need (launch status 5 asks the host for it).
 */
package com.melsavio.gameassistant.czkeymap.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {
    public static boolean hasNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
