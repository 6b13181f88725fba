/*
 * Plain mutable holder for an app's package, paths, launch options, icon, label and clone count,
 * filled and read directly through public fields.
 */
package com.melsavio.gamebridge.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String packageName;
    public String path;
    public String pathOutside;
    public boolean fastOpen;
    public Drawable icon;
    public CharSequence name;
    public int cloneCount;

    @Override
    public String toString() {
        // Lists every field; the icon shows as the Drawable's own toString.
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", path='" + path + '\'' +
                ", pathOutside='" + pathOutside + '\'' +
                ", fastOpen=" + fastOpen +
                ", icon=" + icon +
                ", name=" + name +
                ", cloneCount=" + cloneCount +
                '}';
    }
}
