/*
 * Plain stand-in for the engine's record of a package installed into it: the package as read at
 * install, the APK path it came from, and the one user the stand-in has (user 0).
 */
package com.melsavio.supreme.remote;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public class InstalledAppInfo {
    public final String packageName;
    public final PackageInfo packageInfo;
    private final String apkPath;

    public InstalledAppInfo(PackageInfo packageInfo, String apkPath) {
        this.packageName = packageInfo.packageName;
        this.packageInfo = packageInfo;
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    public int[] getInstalledUsers() {
        return new int[]{0};
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        return packageInfo.applicationInfo;
    }
}
