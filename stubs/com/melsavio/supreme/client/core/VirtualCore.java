/*
 * Plain stand-in for the engine's package-facing core. It answers from what CoreManager keeps: the
 * packages installed into it, and the host's own package manager for packages outside it. A package
 * counts as 64-bit when its primary ABI is a 64-bit one (such guests need the 64-bit add-on); the
 * stand-in has no extension process.
 */
package com.melsavio.supreme.client.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melsavio.supreme.client.stub.StubManifest;
import com.melsavio.supreme.remote.InstallOptions;
import com.melsavio.supreme.remote.InstallResult;
import com.melsavio.supreme.remote.InstalledAppInfo;

public class VirtualCore {
    private static final VirtualCore INSTANCE = new VirtualCore();

    public static VirtualCore get() {
        return INSTANCE;
    }

    public static SettingConfig getConfig() {
        return CoreManager.get().getConfig();
    }

    public boolean is64BitPackage(String packageName) {
        PackageInfo info = getOutsidePackageInfo(packageName, 0);
        if (info == null) info = CoreManager.get().getPackageInfo(packageName, 0);
        if (info == null || info.applicationInfo == null) return false;
        try {
            Object abi = ApplicationInfo.class.getField("primaryCpuAbi").get(info.applicationInfo);
            return abi != null && abi.toString().contains("64");
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public boolean isAppInstalled(String packageName) {
        return CoreManager.get().installed.containsKey(packageName);
    }

    public PackageInfo getOutsidePackageInfo(String packageName, int flags) {
        try {
            return CoreManager.get().getContext().getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        return CoreManager.get().installed.get(packageName);
    }

    public InstallResult installPackage(String path, InstallOptions options) {
        return CoreManager.get().install(path, options);
    }

    public boolean isAddonInstalled() {
        return getHostPackageInfo(StubManifest.EXT_PACKAGE_NAME, 0) != null;
    }

    public void killAllApps() {
        CoreManager.get().running.clear();
    }

    public boolean isRunInExtProcess(String packageName) {
        return false;
    }

    public PackageInfo getHostPackageInfo(String packageName, int flags) {
        return packageName == null ? null : getOutsidePackageInfo(packageName, flags);
    }
}
