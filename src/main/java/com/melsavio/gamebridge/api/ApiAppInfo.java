/*
 * Read-only copy of an app's package and label for the host. Built from the launch helper's
 * AppInfo, which is null for a package the device does not have; then both stay null.
 */
package com.melsavio.gamebridge.api;

import com.melsavio.gamebridge.model.AppInfo;

public class ApiAppInfo {
    public final String packageName;
    public final CharSequence name;

    public ApiAppInfo(AppInfo appInfo) {
        packageName = appInfo == null ? null : appInfo.packageName;
        name = appInfo == null ? null : appInfo.name;
    }
}
