/*
 * Classifies the addon package seen by the host by version: not found when the host package info
 * is null, old when versionCode is below SUPER_ADDON_VERSION_CODE, and normal otherwise.
 */
package com.melsavio.gamebridge.utils;

import android.content.pm.PackageInfo;

import com.melsavio.supreme.client.core.VirtualCore;
import com.melsavio.supreme.client.stub.StubManifest;
import com.melsavio.supreme.helper.VLog;

public class AddonHelper {
    public static final String TAG = "AddonHelper";
    public static final int STATE_NOT_FOUND = 1;
    public static final int STATE_OLD_VERSION = 2;
    public static final int STATE_NORMAL = 3;
    public static final int SUPER_ADDON_VERSION_CODE = 1;

    public static int getAddonState() {
        PackageInfo pi = VirtualCore.get().getHostPackageInfo(StubManifest.EXT_PACKAGE_NAME, 0);
        VLog.debug(TAG, "getAddonState infoOutside:" + pi);
        if (null == pi) {
            return STATE_NOT_FOUND;
        }
        VLog.debug(TAG, "getAddonState infoOutside.versionCode:" + pi.versionCode + " SUPER_ADDON_VERSION_CODE:" + SUPER_ADDON_VERSION_CODE);
        // With SUPER_ADDON_VERSION_CODE at 1, a versionCode of 0 gives STATE_OLD_VERSION and 1 or
        // more gives STATE_NORMAL.
        if (pi.versionCode < SUPER_ADDON_VERSION_CODE) return STATE_OLD_VERSION;
        return STATE_NORMAL;
    }
}
