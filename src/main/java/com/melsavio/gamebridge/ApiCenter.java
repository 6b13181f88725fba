/*
 * Static entry points that return the shared framework manager and keymap data manager, each taken
 * from its implementation's getInstance rather than built per call.
 */
package com.melsavio.gamebridge;

import com.melsavio.gamebridge.api.FrameworkManager;
import com.melsavio.gamebridge.api.KeymapDataManager;
import com.melsavio.gamebridge.impl.FrameworkManagerImpl;
import com.melsavio.gamebridge.impl.KeymapDataManagerImpl;

public class ApiCenter {
    public static FrameworkManager getFrameworkManager() {
        return FrameworkManagerImpl.getInstance();
    }

    public static KeymapDataManager getKeymapDataManager() {
        return KeymapDataManagerImpl.getInstance();
    }
}
