/*
 * Starts the Facebook SDK when a Facebook app id has been saved in preferences, as AuthCore.init
 * does before reaching this through reflection. With a null or empty id nothing is initialized, so
 * apps without one skip the SDK.
 */
package com.tallavik.android.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.tallavik.android.auth.utils.ConfigurationHelper;

public class FBSsiCore {
    public static void init(Context ctx){
        Log.d("mkit", "facebookInitialized");
        SharedPreferences preferences = ConfigurationHelper.getInstance(ctx).getPreferences();
        String facebookId =  preferences.getString("KEY_STRING_FACEBOOK_ID",null);
        if (!TextUtils.isEmpty(facebookId)) {
            new FacebookSdk();
            // The id is set before sdkInitialize runs, and sdkInitialize is given the application
            // context rather than ctx itself.
            FacebookSdk.setApplicationId(facebookId);
            FacebookSdk.sdkInitialize(ctx.getApplicationContext());
        }
    }


}
