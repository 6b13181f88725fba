/*
 * Plain stand-in for the engine's runtime-permission helper for guest apps. A guest runs inside the
 * host, so it holds exactly the permissions the host holds: a request is answered at once through
 * the given callback, granted where the host has the permission and denied where it does not.
 */
package com.melsavio.supreme.helper.compat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.melsavio.supreme.client.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {

    public interface CallBack {
        boolean onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static boolean isCheckPermissionRequired(int targetSdkVersion) {
        return targetSdkVersion >= 23;
    }

    public static String[] findDangerousPermissions(String[] permissions, boolean is64Bit) {
        if (permissions == null) return null;
        PackageManager pm = CoreManager.get().getContext().getPackageManager();
        List<String> dangerous = new ArrayList<>();
        for (String permission : permissions) {
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                    dangerous.add(permission);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // unknown to the system: not a runtime permission
            }
        }
        return dangerous.toArray(new String[0]);
    }

    public static void startRequestPermissions(Context context, boolean is64Bit, String[] permissions, CallBack callBack) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = CoreManager.get().getContext().checkSelfPermission(permissions[i]);
        }
        callBack.onResult(0, permissions, results);
    }

    public static void requestPermissions(Activity activity, boolean is64Bit, String[] permissions, CallBack callBack) {
        startRequestPermissions(activity, is64Bit, permissions, callBack);
    }

    public static boolean isRequestGranted(int[] grantResults) {
        return verifyPermissions(grantResults);
    }

    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static String[] getDeniedPermissions(String[] permissions, boolean is64Bit) {
        if (permissions == null) return null;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (CoreManager.get().getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
