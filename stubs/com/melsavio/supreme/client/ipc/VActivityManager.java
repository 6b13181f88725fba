/*
 * Plain stand-in for the engine's activity manager. Launching a package installed into the engine
 * succeeds and records it as running (the stand-in cannot run it); any other package fails.
 */
package com.melsavio.supreme.client.ipc;

import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.VirtualCore;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean launchApp(int userId, String packageName, boolean preview) {
        return CoreManager.get().launch(packageName);
    }

    public void finishAllActivities() {
        VirtualCore.get().killAllApps();
    }
}
