/*
 * Plain stand-in for the engine's host settings: the host subclasses it, and the engine reads the
 * host's answers through VirtualCore.getConfig(). The concrete getters map the host's settings:
 * setting2 is the add-on package and setting3 the host's main activity. No setting names an add-on
 * download address, so getAddonDownloadUrl has none to give.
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
        return null;
    }

    public String getMainActivityName() {
        return getSetting3();
    }
}
