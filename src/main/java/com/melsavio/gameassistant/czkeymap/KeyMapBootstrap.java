/*
 * Main-process set-up of key mapping, run before the host's own set-up. It switches key mapping
 * on and makes sure the key-map service can be reached before the main process registers its
 * app-state callback: when the engine holds no "keymap" service yet (its server runs in this
 * process), the service is started and registered here, as the engine's server would.
 */
package com.melsavio.gameassistant.czkeymap;

import com.melsavio.supreme.client.ipc.ServiceManagerNative;
import com.melsavio.supreme.server.ServiceRegistry;

public class KeyMapBootstrap {
    public static void init() {
        AppEnv.setEnabled(true);
        if (ServiceManagerNative.getService(KeyMapManager.SERVICE_NAME) == null) {
            KeymapManagerService.systemReady();
            ServiceRegistry.addService(KeyMapManager.SERVICE_NAME, KeymapManagerService.get());
            KeymapManagerService.keymapManagerServiceReady();
        }
    }
}
