/*
 * Plain holder pairing a package name and ratio string with a KeyMapConfig.
 */
package com.melsavio.gamebridge.utils;

import com.melsavio.gameassistant.czkeymap.bean.KeyMapConfig;

public class KeyMapConfigBean {
    public String pkgname;
    public String ratio;
    public KeyMapConfig config;
}
