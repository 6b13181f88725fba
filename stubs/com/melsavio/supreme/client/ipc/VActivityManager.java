/*
 * Plain stand-in for the engine's activity manager. Launching a package installed into the engine
 * succeeds and records it as running (the stand-in cannot run it); any other package fails. The
 * config's sign-in package is the stand-in's own sign-in app: launched while the engine holds
 * Google services, it signs in a local Google account.
 */
package com.melsavio.supreme.client.ipc;

import com.melsavio.supreme.GmsSupport;
import com.melsavio.supreme.client.core.CoreManager;
import com.melsavio.supreme.client.core.VirtualCore;

public class VActivityManager {
    private static final VActivityManager INSTANCE = new VActivityManager();

    public static VActivityManager get() {
        return INSTANCE;
    }

    public boolean launchApp(int userId, String packageName, boolean preview) {
        if (packageName.equals(VirtualCore.getConfig().getSigninPackageName())) {
            if (!GmsSupport.isInstalledGoogleService()) return false;
            GmsSupport.signIn("local.user@localhost");
            return true;
        }
        return CoreManager.get().launch(packageName);
    }

    public void finishAllActivities() {
        VirtualCore.get().killAllApps();
    }
}
