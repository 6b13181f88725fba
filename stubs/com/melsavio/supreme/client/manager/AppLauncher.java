/*
 * Plain stand-in for the engine's app launcher; it launches through the engine's activity manager.
 */
package com.melsavio.supreme.client.manager;

import com.melsavio.supreme.client.ipc.VActivityManager;

public class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher get() {
        return INSTANCE;
    }

    public boolean launchApp(int userId, String packageName) {
        return VActivityManager.get().launchApp(userId, packageName, false);
    }
}
