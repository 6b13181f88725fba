/*
 * Plain stand-in for the engine's package manager: it answers from the packages installed into the
 * engine. A package needs Google services when its manifest names their version in meta-data.
 */
package com.melsavio.supreme.client.ipc;

import android.content.pm.PackageInfo;

import com.melsavio.supreme.client.core.CoreManager;

public class VPackageManager {
    private static final VPackageManager INSTANCE = new VPackageManager();

    public static VPackageManager get() {
        return INSTANCE;
    }

    public PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        return CoreManager.get().getPackageInfo(packageName, flags);
    }

    public String[] getRequestedPermissions(String packageName) {
        PackageInfo info = getPackageInfo(packageName, 0, 0);
        return info == null ? null : info.requestedPermissions;
    }

    public String[] getPackagePermissions(String packageName) {
        return getRequestedPermissions(packageName);
    }

    public boolean requiresGoogleService(String packageName) {
        PackageInfo info = getPackageInfo(packageName, 0, 0);
        return info != null && info.applicationInfo != null && info.applicationInfo.metaData != null
                && info.applicationInfo.metaData.containsKey("com.google.android.gms.version");
    }
}
