/*
 * Keeps process-wide static state: the Application and its package name, both captured by
 * setApplication, and an enabled flag set by setEnabled. Neither getter returns anything but null
 * until setApplication has run.
 */
package com.melsavio.gameassistant.czkeymap;

import android.app.Application;

public class AppEnv {

    public static final String AD_CONFIG = "ad_config";
    public static final String VERSION_UPDATE_LOG = "version_update_log";

    private static Application application;
    private static String packageName;

    private static boolean enabled = false;

    /**
     * Must run before a VirtualMouseController is built, because its constructor reads the main
     * looper through getApplication().
     */
    public static void setApplication(Application app) {
        application = app;
        packageName = application.getPackageName();
    }

    public static Application getApplication() {
        return application;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setEnabled(boolean switcher) {
        enabled = switcher;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
