/*
 * One game of the launcher: the app's id, package name, name and controller id, the three flags the
 * supported-games list gives it (controller blocked, controller supported, PUBG-style game) and the
 * icon of the installed app. A plain bean: the flags are public fields with is/set accessors too,
 * so callers may use either, and copy() gives a new object with the same values.
 */
package com.daltanor.controller.presentation.model.launcher;

import android.graphics.drawable.Drawable;

public class GameApp {
    public boolean blockedController;
    public boolean controllerSupport;
    public boolean pubG;
    private long id;
    private String packageName = "";
    private String name = "";
    private String deviceId = "";
    private Drawable appIcon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isBlockedController() {
        return blockedController;
    }

    public void setBlockedController(boolean blockedController) {
        this.blockedController = blockedController;
    }

    public boolean isControllerSupport() {
        return controllerSupport;
    }

    public void setControllerSupport(boolean controllerSupport) {
        this.controllerSupport = controllerSupport;
    }

    public boolean isPubG() {
        return pubG;
    }

    public void setPubG(boolean pubG) {
        this.pubG = pubG;
    }

    public GameApp copy() {
        GameApp copy = new GameApp();
        copy.id = id;
        copy.packageName = packageName;
        copy.name = name;
        copy.deviceId = deviceId;
        copy.appIcon = appIcon;
        copy.blockedController = blockedController;
        copy.controllerSupport = controllerSupport;
        copy.pubG = pubG;
        return copy;
    }

    @Override
    public String toString() {
        return "GameApp(id=" + id + ", packageName=" + packageName + ", name=" + name + ", deviceId=" + deviceId
                + ", blockedController=" + blockedController + ", controllerSupport=" + controllerSupport
                + ", pubG=" + pubG + ")";
    }
}
