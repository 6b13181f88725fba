/*
 * Plain stand-in for the engine's host settings: the host subclasses it, and the engine reads the
 * host's answers through VirtualCore.getConfig(). The concrete getters map the host's settings:
 * setting2 is the add-on package, setting3 the host's main activity, and the fifth setting (which
 * the API names the storage-permission activity, and where the app puts a download address) is the
 * add-on download address.
 */
package com.melsavio.supreme.client.core;

import android.content.Intent;

public abstract class SettingConfig {
    public abstract String getStoragePermissionActivityName();

    public abstract String getSetting1();

    public abstract String getSetting2();

    public abstract String getSetting3();

    public abstract String getSetting4();

    public abstract Intent onHandleLauncherIntent(Intent intent);

    public abstract AppLibConfig getAppLibConfig(String packageName);

    public abstract boolean isMarketIntent(Intent intent);

    public abstract String getSigninPackageName();

    public abstract boolean isFeatureEnabled();

    public abstract boolean isExtraFeatureEnabled();

    public String getAddonPackageName() {
        return getSetting2();
    }

    public String getAddonDownloadUrl() {
        return getStoragePermissionActivityName();
    }

    public String getMainActivityName() {
        return getSetting3();
    }
}
