/*
 * Exposes the key-map data API as a process-wide singleton that forwards to KeyMapManager and
 * KeyMapConfigHelper. Only setKeyMapConfigs has logic of its own: it filters out input that has no
 * effect.
 */
package com.melsavio.gamebridge.impl;

import android.text.TextUtils;

import com.melsavio.gameassistant.czkeymap.config.KeyMapConfigHelper;
import com.melsavio.gameassistant.czkeymap.KeyMapManager;
import com.melsavio.gamebridge.api.KeymapDataManager;

public class KeymapDataManagerImpl implements KeymapDataManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile KeymapDataManagerImpl instance = null;

    private KeymapDataManagerImpl() {
    }

    public static KeymapDataManagerImpl getInstance() {
        if (instance == null) {
            synchronized (KeymapDataManagerImpl.class) {
                if (instance == null) {
                    instance = new KeymapDataManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void setKeyMapConfigs(String[] packages, String fileData, String fileData100) {
        // An absent or empty package array makes the call a no-op.
        if (packages == null || packages.length == 0)
            return;

        // Skipped only when both strings are null or empty. Example: fileData "" with non-empty
        // fileData100 is still forwarded.
        if (TextUtils.isEmpty(fileData) && TextUtils.isEmpty(fileData100))
            return;

        KeyMapManager.getInstance().setKeyMapConfigsFromJson2(packages, fileData, fileData100);
    }


    @Override
    public void copyKeyMapConfig() {
        KeyMapConfigHelper.copyKeyMapConfig();
    }

    @Override
    public String getCurrentRatio() {
        // Both ratio getters return KeyMapManager's string as it is.
        return KeyMapManager.getInstance().getCurrentRatio2();
    }

    @Override
    public String getDefaultRatio() {
        return KeyMapManager.getInstance().getDefaultRatio2();
    }
}
