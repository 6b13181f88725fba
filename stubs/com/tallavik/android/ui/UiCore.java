/*
 * Stand-in for the UI kit's entry point (the sign-in service and its kit are not rebuilt). init
 * keeps the app's profile and account screens and the kit configuration: the profile list opens
 * the account screen, and the landing-page intent opens the profile screen.
 */
package com.tallavik.android.ui;

import android.app.Activity;
import android.content.Context;

import com.tallavik.android.ui.base.UiConfig;

public class UiCore {
    private static Class<? extends Activity> profileActivity;
    private static Class<? extends Activity> accountActivity;
    private static UiConfig config;

    private UiCore() {
    }

    public static void init(Context context, Class<? extends Activity> profileActivity,
                            Class<? extends Activity> accountActivity, UiConfig config) {
        UiCore.profileActivity = profileActivity;
        UiCore.accountActivity = accountActivity;
        UiCore.config = config;
    }

    public static Class<? extends Activity> getProfileActivity() {
        return profileActivity;
    }

    public static Class<? extends Activity> getAccountActivity() {
        return accountActivity;
    }

    /**
     * The configuration given to init, or null before it.
     */
    public static UiConfig getConfig() {
        return config;
    }
}
