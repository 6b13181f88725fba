/*
 * Plain stand-in for the engine's Google-services support. The services count as installed when
 * the engine holds the Google services package; installGApps records the Google packages as
 * installed into the engine (the host's own copies where it has them). The engine's sign-in app is
 * part of this stand-in: launching it while the services are installed signs in a local Google
 * account (VActivityManager), which lasts until the services are removed.
 */
package com.melsavio.supreme;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.VirtualCore;

import java.util.Arrays;
import java.util.List;

public class GmsSupport {
    private static final String GMS = "com.google.android.gms";
    private static final List<String> GOOGLE_PACKAGES = Arrays.asList(GMS, "com.android.vending", "com.google.android.gsf");

    private static String account;

    public static final ComponentName GMS_ERROR = new ComponentName(GMS, GMS + ".common.api.GoogleApiActivity");

    public static boolean isGoogleAppOrService(String packageName) {
        return GOOGLE_PACKAGES.contains(packageName);
    }

    public static boolean isInstalledGoogleService() {
        return VirtualCore.get().isAppInstalled(GMS);
    }

    public static String getGoogleAccount() {
        return isInstalledGoogleService() ? account : null;
    }

    /** The stand-in sign-in app's result: the account signed in inside the engine. */
    public static void signIn(String name) {
        account = name;
    }

    public static void uninstallGApps() {
        account = null;
        for (String packageName : GOOGLE_PACKAGES) {
            CoreManager.get().uninstallPackage(packageName);
        }
    }

    public static void installGApps(int userId) {
        for (String packageName : GOOGLE_PACKAGES) {
            PackageInfo info = VirtualCore.get().getOutsidePackageInfo(packageName, 0);
            if (info == null) {
                info = new PackageInfo();
                info.packageName = packageName;
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = packageName;
            }
            CoreManager.get().add(info, info.applicationInfo == null ? null : info.applicationInfo.sourceDir);
        }
    }
}
