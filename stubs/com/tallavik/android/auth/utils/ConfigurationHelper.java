/*
 * Stand-in for the sign-in service's settings store (the service itself is not rebuilt): one
 * shared-preferences file of the application, where AuthCore writes the configuration and
 * FBSsiCore reads the Facebook id back.
 */
package com.tallavik.android.auth.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigurationHelper {
    private static ConfigurationHelper instance;

    private final SharedPreferences preferences;

    private ConfigurationHelper(Context context) {
        preferences = context.getSharedPreferences("auth_configuration", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigurationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
