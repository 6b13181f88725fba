/*
 * Stand-in for the UI kit's configuration (the sign-in service and its kit are not rebuilt). The
 * Builder takes the kit's look (background video, dark theme), the multiple-account switch and
 * the app's name and icon; of these the stand-in shows only the app name, on its sign-in screen.
 */
package com.tallavik.android.ui.base;

import android.content.Context;

public class UiConfig {
    private final int appNameRes;

    private UiConfig(Builder builder) {
        appNameRes = builder.appNameRes;
    }

    /**
     * String resource of the app's name, or 0 when none was given.
     */
    public int getAppNameRes() {
        return appNameRes;
    }

    public static class Builder {
        private int appNameRes;

        public Builder(Context context) {
        }

        public Builder setBgVideoRawResource(String videoUri, boolean loop) {
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            return this;
        }

        public Builder setEnableMultipleAccount(boolean enable) {
            return this;
        }

        public Builder setAppInfo(int appNameRes, int appIconRes) {
            this.appNameRes = appNameRes;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
