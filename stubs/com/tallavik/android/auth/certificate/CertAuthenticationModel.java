/*
 * Stand-in for the sign-in service's session (the service itself is not rebuilt). It is signed
 * out at every start. The stand-in sign-in screen (AuthActivity) signs in a local user with a
 * fresh token; logout signs out again. The session is kept in memory only.
 */
package com.tallavik.android.auth.certificate;

import android.content.Context;
import android.content.Intent;

import com.tallavik.android.core.UserDataV7;

public class CertAuthenticationModel {
    private static final CertAuthenticationModel instance = new CertAuthenticationModel();

    private Context context;
    private UserDataV7 user;
    private String token;

    public static CertAuthenticationModel getInstance() {
        return instance;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized boolean isLoggedIn() {
        return user != null;
    }

    /**
     * The signed-in user, or null when signed out.
     */
    public synchronized UserDataV7 getCachedLoggedInUserData() {
        return user;
    }

    /**
     * The token of the session, or null when signed out.
     */
    public synchronized String getLoggedInJWTToken() {
        return token;
    }

    public synchronized void signIn(UserDataV7 user, String token) {
        this.user = user;
        this.token = token;
    }

    public synchronized void logout() {
        user = null;
        token = null;
    }

    /**
     * The app's own start intent, in a new task; it throws until ModelCache has handed over the
     * context.
     */
    public synchronized Intent getApplicationSplashIntent() {
        if (context == null) {
            throw new IllegalStateException("sign-in service not initialised");
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in " + context.getPackageName());
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
