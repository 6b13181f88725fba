/*
 * Prepares the auth library in two steps. init copies settings from a BaseAuthConfig into shared
 * preferences, then initInternal loads the authentication model and starts the optional Facebook
 * setup. FBSsiCore reads one of these preference keys back, so the values must be committed before
 * it runs. The Facebook step is reached by reflection, so startup continues when that class or its
 * call fails; such failures are only logged.
 */
package com.tallavik.android.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tallavik.android.auth.base.BaseAuthConfig;
import com.tallavik.android.auth.model.ModelCache;
import com.tallavik.android.auth.utils.ConfigurationHelper;

import java.lang.reflect.Method;

public class AuthCore {
    public final static String TAG = "AuthCore";

    /**
     * Private constructor, because only the static methods are used.
     */
    private AuthCore() {
    }

    public static void init(Context ctx, BaseAuthConfig config) {
        SharedPreferences preferences = ConfigurationHelper.getInstance(ctx).getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // The same staging flag decides both the stored server choice and the callback string
        // chosen below.
        editor.putBoolean("KEY_BOOLEAN_USE_TEST_SERVER", config.isStaging());
        editor.putString("KEY_STRING_TWITCH_ID", config.getTwitchid());
        editor.putString("KEY_STRING_WECHAT_ID", config.getWechatid());
        editor.putString("KEY_STRING_WECHAT_SECRET", config.getWechatSecret());
        editor.putString("KEY_STRING_WECHAT_ID", config.getWechatid());
        editor.putString("KEY_STRING_GOOGLE_ID", config.getGoogleid());
        editor.putString("KEY_STRING_FACEBOOK_ID", config.getFacebookid());

        String SSI_LOGIN_STAGING = "https://oauth2-staging.vendorsync.example/thirdparty_callback";
        String SSI_LOGIN_PROD = "https://oauth2.vendor.example/thirdparty_callback";
        // For staging, one substring of the staging callback is replaced before the value is
        // stored; production stores its string unchanged.
        String ssiCallback = config.isStaging() ? SSI_LOGIN_STAGING.replace("vendorsync", "vendorapi") : SSI_LOGIN_PROD;
        editor.putString("KEY_STRING_SSI_CALLBACK", ssiCallback);
        // commit applies the edits synchronously, so initInternal and FBSsiCore see the new values
        // when they read the preferences.
        editor.commit();

        initInternal(ctx);
    }

    public static void initInternal(Context ctx) {
        // Called only for its side effect of loading or creating the cached authentication model;
        // the returned value is discarded.
        ModelCache.getInstance(ctx).getAuthenticationModel();
        try {
            Class<?> clazz = Class.forName("com.tallavik.android.auth.FBSsiCore");
            Method method = clazz.getMethod("init", Context.class);
            // init is static, so the target object is null; ctx is passed so FBSsiCore can reach
            // the stored Facebook id.
            method.invoke(null, ctx);
        } catch (Exception e) {
            // A missing class or method, or an exception thrown inside init, ends up here and does
            // not stop initInternal from returning normally.
            Log.e("exception", "error" + Log.getStackTraceString(e));
            Log.e(TAG, e.getMessage());
        }

    }
}
